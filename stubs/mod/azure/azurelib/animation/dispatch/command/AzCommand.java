// Stand-in for AzureLib's AzCommand: "play this animation on that controller", sent for an entity or an item stack.
package mod.azure.azurelib.animation.dispatch.command;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehavior;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public record AzCommand(String controllerName, String animationName, AzPlayBehavior playBehavior) {
    private static final String STACK_ID_KEY = "az_id";
    private static final Map<UUID, Map<String, AzCommand>> SENT = new HashMap<>();

    public static AzCommand create(String controllerName, String animationName, AzPlayBehavior playBehavior) {
        return new AzCommand(controllerName, animationName, playBehavior);
    }

    public void sendForEntity(Entity entity) {
        record(entity.m_142081_());
    }

    public void sendForItem(Entity entity, ItemStack stack) {
        record(stackId(stack));
    }

    private synchronized void record(UUID id) {
        SENT.computeIfAbsent(id, k -> new LinkedHashMap<>()).put(controllerName, this);
    }

    /** The last command sent to each controller of the animatable with this id. */
    public static synchronized Map<String, AzCommand> sent(UUID id) {
        return Collections.unmodifiableMap(new LinkedHashMap<>(SENT.getOrDefault(id, Map.of())));
    }

    /** The id of a stack, kept in its NBT and assigned on first use. */
    public static UUID stackId(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128403_(STACK_ID_KEY)) tag.m_128362_(STACK_ID_KEY, UUID.randomUUID());
        return tag.m_128342_(STACK_ID_KEY);
    }
}
