// Stand-in for Minecraft's player Inventory: 36 main slots, 4 armor, 1 offhand, the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.Set;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack m_36056_() {
        return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    public int m_36062_() {
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) return i;
        }
        return -1;
    }

    public int m_36030_(ItemStack stack) {
        for (int i = 0; i < f_35974_.size(); i++) {
            ItemStack s = f_35974_.get(i);
            if (!s.m_41619_() && ItemStack.m_150942_(stack, s)) return i;
        }
        return -1;
    }

    public boolean m_36054_(ItemStack stack) {
        return this.m_36040_(-1, stack);
    }

    /** Adds the stack into the given slot, or (slot -1) onto matching stacks and then free slots; the stack shrinks by what went in. */
    public boolean m_36040_(int slot, ItemStack stack) {
        // Unlike Minecraft, this add has no creative-mode case that counts a leftover stack as
        // taken. It also has no separate path that puts a damaged stack whole into a free slot.
        // With slot -1 it tops up main slots from index 0, where Minecraft first tries the
        // selected hotbar slot and then the offhand.
        if (stack.m_41619_()) return false;
        int before = stack.m_41613_();
        if (slot >= 0) {
            ItemStack in = f_35974_.get(slot);
            if (in.m_41619_()) {
                f_35974_.set(slot, stack.m_41777_());
                stack.m_41764_(0);
            } else if (ItemStack.m_150942_(in, stack)) {
                int move = Math.min(stack.m_41613_(), in.m_41741_() - in.m_41613_());
                in.m_41769_(move);
                stack.m_41774_(move);
            }
            return stack.m_41613_() < before;
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack in = f_35974_.get(i);
            if (!in.m_41619_() && ItemStack.m_150942_(in, stack) && in.m_41613_() < in.m_41741_()) {
                int move = Math.min(stack.m_41613_(), in.m_41741_() - in.m_41613_());
                in.m_41769_(move);
                stack.m_41774_(move);
            }
        }
        while (!stack.m_41619_()) {
            int free = m_36062_();
            if (free < 0) break;
            int move = Math.min(stack.m_41613_(), stack.m_41741_());
            ItemStack put = stack.m_41777_();
            put.m_41764_(move);
            f_35974_.set(free, put);
            stack.m_41774_(move);
        }
        return stack.m_41613_() < before;
    }

    /** Takes this exact stack out of whatever slot holds it. */
    public void m_36057_(ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == stack) {
                    list.set(i, ItemStack.f_41583_);
                    return;
                }
            }
        }
    }

    private NonNullList<ItemStack> listFor(int[] index) {
        for (NonNullList<ItemStack> list : compartments) {
            if (index[0] < list.size()) return list;
            index[0] -= list.size();
        }
        return null;
    }

    public ItemStack m_8020_(int slot) {
        int[] i = {slot};
        NonNullList<ItemStack> list = listFor(i);
        return list == null ? ItemStack.f_41583_ : list.get(i[0]);
    }

    public void m_6836_(int slot, ItemStack stack) {
        int[] i = {slot};
        NonNullList<ItemStack> list = listFor(i);
        if (list != null) list.set(i[0], stack);
    }

    public ItemStack m_7407_(int slot, int count) {
        ItemStack in = m_8020_(slot);
        if (in.m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack out = in.m_41777_();
        int take = Math.min(count, in.m_41613_());
        out.m_41764_(take);
        in.m_41774_(take);
        if (in.m_41619_()) m_6836_(slot, ItemStack.f_41583_);
        return out;
    }

    public boolean m_36063_(ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            for (ItemStack s : list) {
                if (!s.m_41619_() && ItemStack.m_150942_(s, stack)) return true;
            }
        }
        return false;
    }

    public boolean m_18949_(Set<Item> items) {
        for (NonNullList<ItemStack> list : compartments) {
            for (ItemStack s : list) {
                if (!s.m_41619_() && items.contains(s.m_41720_())) return true;
            }
        }
        return false;
    }

    /** Runs each held item's inventory tick. */
    public void m_36068_() {
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).m_41619_()) list.get(i).m_41666_(f_35978_.f_19853_, f_35978_, i, f_35977_ == i);
            }
        }
    }
}
