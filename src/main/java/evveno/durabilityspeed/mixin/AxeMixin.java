/*
 * Overrides the value that class_1743's getMiningSpeedMultiplier returns when effectAxes is on.
 * Blocks whose method_26207 value is in field_23139 get field_7940 times a durability-based
 * multiplier, and all other blocks get the class_1766 result.
 */
package evveno.durabilityspeed.mixin;

import evveno.durabilityspeed.DurabilitySpeed;

import java.util.Set;

import net.minecraft.class_1743;
import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_3614;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1743.class)
public class AxeMixin extends class_1766 {
    @Shadow @Final private static Set<class_3614> field_23139;

    /**
     * Passes its arguments unchanged to the class_1766 constructor, which lets this class extend
     * it and reach field_7940 and method_7865.
     */
    protected AxeMixin(float attackDamage, float attackSpeed, class_1832 material, Set<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(attackDamage, attackSpeed, material, effectiveBlocks, settings);
    }

    @Inject(method = "getMiningSpeedMultiplier", at = @At("RETURN"), cancellable = true)
    private void getMiningSpeedMultiplier(class_1799 stack, class_2680 state, CallbackInfoReturnable<Float> cir) {
        // With the flag off, the target's own return value is kept.
        if (DurabilitySpeed.configGet.effectAxes) {
            class_3614 material = state.method_26207();
            // Scale between the configured minimum and maximum by the remaining durability
            float multiplier = ((1.0F - ((float) stack.method_7919() / stack.method_7936())) * (DurabilitySpeed.configGet.maximumSpeed - DurabilitySpeed.configGet.minimumSpeed)) + DurabilitySpeed.configGet.minimumSpeed;
            // With method_7919 at 25, method_7936 at 100, minimumSpeed 0.5 and maximumSpeed 2.0,
            // the multiplier is 0.75 × 1.5 + 0.5 = 1.625.
            cir.setReturnValue(field_23139.contains(material) ? this.field_7940 * multiplier : super.method_7865(stack, state));
        }
    }
}
