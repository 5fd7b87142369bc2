/*
 * Overrides the value that class_1810's getMiningSpeedMultiplier returns when effectPickaxes is
 * on, using the same durability-scaled multiplier as AxeMixin.
 */
package evveno.durabilityspeed.mixin;

import evveno.durabilityspeed.DurabilitySpeed;

import java.util.Set;

import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1832;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_3614;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1810.class)
public class PickaxeMixin extends class_1766 {
    protected PickaxeMixin(float attackDamage, float attackSpeed, class_1832 material, Set<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(attackDamage, attackSpeed, material, effectiveBlocks, settings);
    }

    /**
     * The injection runs at the return with cancellable set, so setReturnValue replaces the value
     * the target method already computed.
     */
    @Inject(method = "getMiningSpeedMultiplier", at = @At("RETURN"), cancellable = true)
    private void getMiningSpeedMultiplier(class_1799 stack, class_2680 state, CallbackInfoReturnable<Float> cir) {
        if (DurabilitySpeed.configGet.effectPickaxes) {
            // method_26207 supplies the material that is compared against the three constants
            // below.
            class_3614 material = state.method_26207();
            // Scale between the configured minimum and maximum by the remaining durability
            float multiplier = ((1.0F - ((float) stack.method_7919() / stack.method_7936())) * (DurabilitySpeed.configGet.maximumSpeed - DurabilitySpeed.configGet.minimumSpeed)) + DurabilitySpeed.configGet.minimumSpeed;
            // The test is inverted relative to AxeMixin. Only the three listed class_3614
            // constants get field_7940 × multiplier, and any other material falls back to
            // super.method_7865.
            cir.setReturnValue(material != class_3614.field_15953 && material != class_3614.field_15949 && material != class_3614.field_15914 ? super.method_7865(stack, state) : this.field_7940 * multiplier);
        }
    }
}
