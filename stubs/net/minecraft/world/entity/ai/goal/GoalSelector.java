// Stand-in for Minecraft's GoalSelector: runs goals by priority, each control flag held by one running goal.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        // Kept sorted by priority here; Minecraft keeps insertion order, so starts within one tick
        // may happen in another order.
        goals.sort(Comparator.comparingInt(w -> w.priority));
    }

    public void m_25363_(Goal goal) {
        for (WrappedGoal w : goals) {
            if (w.goal == goal && w.running) w.stop();
        }
        goals.removeIf(w -> w.goal == goal);
        lockedFlags.values().removeIf(w -> w.goal == goal);
    }

    /** One AI tick. On even ticks goals are stopped/started; running goals tick every tick if they ask to, else on even ticks. */
    public void m_25373_(int tick) {
        boolean full = (tick & 1) == 0;
        if (full) {
            for (WrappedGoal w : new ArrayList<>(goals)) {
                if (w.running && !w.goal.m_8045_()) w.stop();
            }
            lockedFlags.values().removeIf(w -> !w.running);
            for (WrappedGoal w : new ArrayList<>(goals)) {
                if (w.running || !canTakeFlags(w) || !w.goal.m_8036_()) continue;
                for (Goal.Flag flag : w.goal.m_7684_()) {
                    WrappedGoal previous = lockedFlags.get(flag);
                    if (previous != null && previous.running) previous.stop();
                    lockedFlags.put(flag, w);
                }
                w.start();
            }
        }
        for (WrappedGoal w : new ArrayList<>(goals)) {
            if (w.running && (full || w.goal.m_183429_())) w.goal.m_8037_();
        }
    }

    private boolean canTakeFlags(WrappedGoal w) {
        for (Goal.Flag flag : w.goal.m_7684_()) {
            WrappedGoal holder = lockedFlags.get(flag);
            // Minecraft also asks the holding goal whether it can be interrupted; this stub lets
            // any lower priority number take over.
            if (holder != null && holder.running && holder != w && w.priority >= holder.priority) return false;
        }
        return true;
    }

    private static final class WrappedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void start() {
            running = true;
            goal.m_8056_();
        }

        void stop() {
            running = false;
            goal.m_8041_();
        }
    }
}
