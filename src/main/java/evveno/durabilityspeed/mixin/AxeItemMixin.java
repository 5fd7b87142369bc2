package evveno.durabilityspeed.mixin;

import evveno.durabilityspeed.DurabilitySpeed;

import java.util.Set;

import net.minecraft.class_1241;
import net.minecraft.class_4541;
import net.minecraft.class_4963;
import net.minecraft.class_4983;
import net.minecraft.class_5009;
import net.minecraft.class_5013;
import net.minecraft.class_5149;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Retargets the axe's mining speed so it follows the stack's remaining durability instead of
 * staying fixed while the config is enabled.
 */
@Mixin(class_4963.class)
public class AxeItemMixin extends class_4983 {
    protected AxeItemMixin(float attackDamage, float attackSpeed, class_5009.class_5010 toolMaterial, Set<class_5149> effectiveBlocks) {
        super(attackDamage, attackSpeed, toolMaterial, effectiveBlocks);
    }

    @Inject(method = "getMiningSpeedMultiplier", at = @At("RETURN"), cancellable = true)
    private void getMiningSpeedMultiplier(class_5013 stack, class_4541 state, CallbackInfoReturnable<Float> cir) {
        if (DurabilitySpeed.config.modEnabled) {
            var material = state.method_27177();
            // Share of the durability used up: 0 gives maximumSpeed and 1 gives minimumSpeed. A zero
            // divisor yields NaN or infinity in float arithmetic.
            float MPHRatio = ((float) stack.method_25607() / stack.method_25609());
            // Scales from maximumSpeed at full durability down to minimumSpeed when worn out
            var mph = ((1 - MPHRatio) * (DurabilitySpeed.config.maximumSpeed - DurabilitySpeed.config.minimumSpeed)) + DurabilitySpeed.config.minimumSpeed;
            // These three materials get the scaled speed; every other block falls back to the
            // inherited mining-tool hook, which applies its own effective-block check.
            cir.setReturnValue(!(material == class_1241.field_26204 || material == class_1241.field_26211 || material == class_1241.field_26212) ? super.method_25494(stack, state) : this.field_22942 * mph);
        }
    }
}
