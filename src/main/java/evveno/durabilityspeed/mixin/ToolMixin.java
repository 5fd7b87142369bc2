/*
 * Overrides the value that class_1766's getMiningSpeedMultiplier returns, using the shadowed
 * field_7941 block set and the field_7940 base speed. It is gated by effectShovels for class_1821
 * items and by effectOther for every other item.
 */
package evveno.durabilityspeed.mixin;

import evveno.durabilityspeed.DurabilitySpeed;

import java.util.Set;

import net.minecraft.class_1766;
import net.minecraft.class_1799;
import net.minecraft.class_1821;
import net.minecraft.class_2248;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1766.class)
public abstract class ToolMixin {

    @Shadow @Final private Set<class_2248> field_7941;

    @Shadow @Final protected float field_7940;

    @Inject(method = "getMiningSpeedMultiplier", at = @At("RETURN"), cancellable = true)
    private void getMiningSpeedMultiplier(class_1799 stack, class_2680 state, CallbackInfoReturnable<Float> cir) {
        // Exactly one of the two flags applies to each stack, chosen by whether method_7909 is a
        // class_1821.
        if ((stack.method_7909() instanceof class_1821 && DurabilitySpeed.configGet.effectShovels) || (!(stack.method_7909() instanceof class_1821) && DurabilitySpeed.configGet.effectOther)) {
            // Scale between the configured minimum and maximum by the remaining durability
            float multiplier = ((1.0F - ((float) stack.method_7919() / stack.method_7936())) * (DurabilitySpeed.configGet.maximumSpeed - DurabilitySpeed.configGet.minimumSpeed)) + DurabilitySpeed.configGet.minimumSpeed;
            // Blocks outside field_7941 get a flat 1.0F rather than the original result. If
            // method_7936 returns 0, the float division yields NaN or infinity instead of
            // throwing.
            cir.setReturnValue(this.field_7941.contains(state.method_26204()) ? this.field_7940 * multiplier : 1.0F);
        }
    }
}
