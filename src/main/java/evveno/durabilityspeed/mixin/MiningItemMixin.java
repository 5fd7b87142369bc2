/*
 * Rescales the class_4983 mining speed by item wear while DurabilitySpeed.config.modEnabled is
 * set. The value is overwritten at the target method's return; when the flag is off, the original
 * value stands.
 */
package evveno.durabilityspeed.mixin;

import evveno.durabilityspeed.DurabilitySpeed;

import java.util.Set;

import net.minecraft.class_4541;
import net.minecraft.class_4983;
import net.minecraft.class_5009;
import net.minecraft.class_5013;
import net.minecraft.class_5149;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4983.class)
public class MiningItemMixin extends class_5009 {
    @Shadow @Final private Set<class_5149> field_22946;
    @Shadow protected float field_22942;

    protected MiningItemMixin(float attackDamage, float attackSpeed, class_5009.class_5010 toolMaterial, Set<class_5149> effectiveBlocks) {
        super(toolMaterial);
    }

    @Inject(method = "getMiningSpeedMultiplier", at = @At("RETURN"), cancellable = true)
    private void getMiningSpeedMultiplier(class_5013 stack, class_4541 state, CallbackInfoReturnable<Float> cir) {
        if (DurabilitySpeed.config.modEnabled) {
            // Ratio of method_25607 to method_25609. A zero divisor gives NaN or infinity, and a
            // ratio outside 0..1 pushes mph past the configured bounds.
            float MPHRatio = ((float) stack.method_25607() / stack.method_25609());
            // Scales from maximumSpeed at full durability down to minimumSpeed when worn out
            float mph = ((1 - MPHRatio) * (DurabilitySpeed.config.maximumSpeed - DurabilitySpeed.config.minimumSpeed)) + DurabilitySpeed.config.minimumSpeed;

            // Only method_27219 values found in field_22946 are scaled. For example, field_22942
            // 8, maximumSpeed 2, minimumSpeed 0.5 and ratio 0.25 give mph 1.625 and a result of
            // 13. All other values get a flat 1.0.
            cir.setReturnValue(this.field_22946.contains(state.method_27219()) ? this.field_22942 * mph : 1.0F);
        }
    }
}
