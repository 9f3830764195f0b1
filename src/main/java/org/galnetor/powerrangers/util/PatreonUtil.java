package org.galnetor.powerrangers.util;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

import net.minecraftforge.fml.loading.FMLEnvironment;

public class PatreonUtil {
    private static List<UUID> uuids = new ArrayList<>();

    //Reads the Patreons.txt file and adds all the uuids to the list
    public static void init() throws IOException {
        // Network failures propagate as IOException. A malformed line throws
        // IllegalArgumentException and stops reading, but UUIDs already added are kept.
        try(Scanner sc = new Scanner(
                new URL("https://uuids.example/main/Patreons.txt")
                        .openStream(), StandardCharsets.UTF_8)) {
            sc.useDelimiter("\n");
            while(sc.hasNextLine()) {
                String uuid = sc.nextLine();
                // The list is never cleared, so repeated init calls append duplicates.
                if(uuid != null && !uuid.isBlank()) uuids.add(UUID.fromString(uuid.trim()));
            }
        }
    }

    //Checks whether a player can wear the patreon suit
    public static boolean canWearPatreonSuit(UUID uuid) {
        if(!FMLEnvironment.production) return true; //Skip this check in development mode

        return uuids.contains(uuid);
    }
}
