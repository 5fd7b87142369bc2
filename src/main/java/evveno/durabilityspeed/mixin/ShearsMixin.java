/*
 * Makes the class_3069 mining speed depend on item wear while DurabilitySpeed.config.modEnabled is
 * set, overwriting the result at the target method's return. Two fixed bases are scaled by mph.
 * Any other block falls back to the class_5009 method_25494 result, which is not scaled.
 */
package evveno.durabilityspeed.mixin;

import evveno.durabilityspeed.DurabilitySpeed;

import net.minecraft.class_3069;
import net.minecraft.class_3204;
import net.minecraft.class_4541;
import net.minecraft.class_5009;
import net.minecraft.class_5013;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3069.class)
public class ShearsMixin extends class_5009 {

    @Inject(method = "getMiningSpeedMultiplier", at = @At("RETURN"), cancellable = true)
    private void getMiningSpeedMultiplier(class_5013 stack, class_4541 state, CallbackInfoReturnable<Float> cir) {
        if (DurabilitySpeed.config.modEnabled) {
            // A method_25609 of zero makes this NaN or infinite.
            float MPHRatio = ((float) stack.method_25607() / stack.method_25609());
            // Scales from maximumSpeed at full durability down to minimumSpeed when worn out
            float mph = ((1 - MPHRatio) * (DurabilitySpeed.config.maximumSpeed - DurabilitySpeed.config.minimumSpeed)) + DurabilitySpeed.config.minimumSpeed;
            // Three method_27219 values use base 15 and field_23979 uses base 5. With mph 1.625,
            // these give 24.375 and 8.125.
            if (state.method_27219() == class_3204.field_23974 || state.method_27219() == class_3204.field_24216 || state.method_27219() == class_3204.field_24217)
                cir.setReturnValue(15.0F * mph);
            else if (state.method_27219() == class_3204.field_23979)
                cir.setReturnValue(5.0F * mph);
            else
                cir.setReturnValue(super.method_25494(stack, state));
        }
    }
}
