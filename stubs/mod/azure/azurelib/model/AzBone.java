// Stand-in for AzureLib's model bone: a named node with child bones.
package mod.azure.azurelib.model;

import java.util.ArrayList;
import java.util.List;

public class AzBone {
    private final String name;
    private final List<AzBone> children = new ArrayList<>();

    public AzBone(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<AzBone> getChildBones() {
        return children;
    }
}
