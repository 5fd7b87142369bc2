/*
 * Rescales the class_3045 mining speed by item wear when DurabilitySpeed.config.modEnabled is set,
 * replacing the value at the target method's return. Blocks whose method_27177 is one of three
 * class_1241 constants get field_22942 times mph. Every other block gets the method_25494 result
 * inherited from class_4983, the class that MiningItemMixin also targets.
 */
package evveno.durabilityspeed.mixin;

import evveno.durabilityspeed.DurabilitySpeed;

import java.util.Set;

import net.minecraft.class_1241;
import net.minecraft.class_3045;
import net.minecraft.class_4541;
import net.minecraft.class_4983;
import net.minecraft.class_5009;
import net.minecraft.class_5013;
import net.minecraft.class_5149;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3045.class)
public class PickaxeItemMixin extends class_4983 {
    protected PickaxeItemMixin(float attackDamage, float attackSpeed, class_5009.class_5010 toolMaterial, Set<class_5149> effectiveBlocks) {
        super(attackDamage, attackSpeed, toolMaterial, effectiveBlocks);
    }

    @Inject(method = "getMiningSpeedMultiplier", at = @At("RETURN"), cancellable = true)
    private void getMiningSpeedMultiplier(class_5013 stack, class_4541 state, CallbackInfoReturnable<Float> cir) {
        if (DurabilitySpeed.config.modEnabled) {
            var material = state.method_27177();
            // A ratio of 0 gives mph equal to maximumSpeed and a ratio of 1 gives minimumSpeed. A
            // zero divisor gives NaN or infinity.
            float MPHRatio = ((float) stack.method_25607() / stack.method_25609());
            // Scales from maximumSpeed at full durability down to minimumSpeed when worn out
            var mph = ((1 - MPHRatio) * (DurabilitySpeed.config.maximumSpeed - DurabilitySpeed.config.minimumSpeed)) + DurabilitySpeed.config.minimumSpeed;
            // Materials are compared by reference, so only these exact constants take the scaled
            // path.
            cir.setReturnValue(!(material == class_1241.field_26206 || material == class_1241.field_26207 || material == class_1241.field_26205) ? super.method_25494(stack, state) : field_22942 * mph);
        }
    }
}
