/*
 * Scales the class_5031 mining speed by item wear while DurabilitySpeed.config.modEnabled is set,
 * replacing the value at the target method's return. A method_27219 equal to field_23974 gets base
 * 15, as in ShearsMixin. Otherwise, certain materials or field_24216 get base 1.5, and everything
 * else gets a flat, unscaled 1.0.
 */
package evveno.durabilityspeed.mixin;

import evveno.durabilityspeed.DurabilitySpeed;

import net.minecraft.class_1241;
import net.minecraft.class_3204;
import net.minecraft.class_4541;
import net.minecraft.class_5009;
import net.minecraft.class_5013;
import net.minecraft.class_5031;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5031.class)
public class SwordMixin extends class_5009 {
	public SwordMixin(class_5009.class_5010 material) {
		super(material);
	}

	@Inject(method = "getMiningSpeedMultiplier", at = @At("RETURN"), cancellable = true)
	private void getMiningSpeedMultiplier(class_5013 stack, class_4541 state, CallbackInfoReturnable<Float> cir) {
		if (DurabilitySpeed.config.modEnabled) {
			float MPHRatio = ((float) stack.method_25607() / stack.method_25609());
			// Scales from maximumSpeed at full durability down to minimumSpeed when worn out
			float mph = ((1 - MPHRatio) * (DurabilitySpeed.config.maximumSpeed - DurabilitySpeed.config.minimumSpeed)) + DurabilitySpeed.config.minimumSpeed;
			if (state.method_27219() == class_3204.field_23974)
				cir.setReturnValue(15.0F * mph);
			else {
				var material = state.method_27177();
				// This mixes method_27177 material checks with one method_27219 check. With mph
				// 0.5, it gives 0.75, which is below the flat 1.0 used for other blocks.
				cir.setReturnValue(material == class_1241.field_26211 || material == class_1241.field_26212 || state.method_27219() == class_3204.field_24216 || material == class_1241.field_26186 ? 1.5F * mph : 1.0F);
			}
		}
	}
}
