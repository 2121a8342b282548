/*
 * Checks what loading the mod sets up: the ids bound to each registry, dispenser and renderer
 * registration, the creative tab, chest loot books, recipes known at login, hidden advancements
 * and English texts. Helpers roll loot tables with a fixed seed, parse JSON from the mod's data
 * folder on the classpath, and list the criteria awarded to a player.
 */
package com.rallenix.fulumaster;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.rallenix.fulumaster.fulu.*;
import com.rallenix.fulumaster.registry.*;
import java.io.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.zombie.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.*;
import net.neoforged.neoforge.client.event.*;
import org.junit.jupiter.api.*;

// The loaded mod, its creative tab, its data and its texts.
class ModTest {
    private final MinecraftServer server = Host.server();
    private final ServerPlayer player = server.login();

    private List<ItemStack> roll(String namespace, String table, int times) {
        LootTable loot = server.loadLootTable(Identifier.fromNamespaceAndPath(namespace, "chests/" + table));
        // The fixed seed 3 makes each count repeatable from run to run.
        Random random = new Random(3);
        List<ItemStack> items = new ArrayList<>();
        // Each roll appends whatever it produced and an empty roll adds nothing, so the list size
        // is the number of items gained.
        for (int i = 0; i < times; i++) items.addAll(loot.getRandomItems(random));
        return items;
    }

    private static JsonObject json(String path) {
        return JsonParser.parseReader(new InputStreamReader(ModTest.class.getResourceAsStream("/data/fulumaster/" + path))).getAsJsonObject();
    }

    private Set<String> awarded(String advancement) {
        return player.getAdvancements().getAwarded(Identifier.fromNamespaceAndPath("fulumaster", "hidden/" + advancement));
    }

    /**
     * Fulu ids in enum order; the expected lists below place them in that order.
     */
    private static final String FULUS = String.join(", ", Stream.of(FuluType.values()).map(FuluType::id).toList());

    private static String bound(Object registry) {
        // Strips the mod namespace so that registries compare as plain ids in their listed order.
        return Host.LOADER.registries.get(registry).keySet().toString().replace("fulumaster:", "");
    }

    @Test
    void loadingBindsEveryRegisterAndRunsTheCommonAndClientSetup() {
        assertEquals("[cinnabar_powder, sulfur_powder, cinnabar_ink, fulu_paper, " + FULUS + ", writing_table]", bound(Registries.ITEM));
        assertEquals("[writing_table, temporary_light][writing_table][writing_table][fulu_projectile][immobilized, corrosion, soul_eater][fulu_tab]",
                bound(Registries.BLOCK) + bound(Registries.BLOCK_ENTITY_TYPE) + bound(Registries.MENU) + bound(Registries.ENTITY_TYPE)
                + bound(Registries.MOB_EFFECT) + bound(Registries.CREATIVE_MODE_TAB));

        // ICE is thrown, so it has a dispenser behaviour. FLIGHT is instant, so it has none.
        assertTrue(DispenserBlock.DISPENSER_REGISTRY.containsKey(ModItems.fulu(FuluType.ICE)));
        assertFalse(DispenserBlock.DISPENSER_REGISTRY.containsKey(ModItems.fulu(FuluType.FLIGHT)));
        // The screen factory is used by WritingTableTest.
        assertInstanceOf(ThrownItemRenderer.class, EntityRenderersEvent.RegisterRenderers.RENDERERS
                .get(ModEntityTypes.FULU_PROJECTILE.get()).create(new EntityRendererProvider.Context()));
    }

    @Test
    void theTabFollowsCombatAndListsTheTableMaterialsThenOneFuluPerType() {
        CreativeModeTab tab = FuluMaster.FULU_TAB.get();
        assertEquals("Fulu Master", tab.getDisplayName().getString());
        // The tab is placed right after the Combat tab.
        assertEquals(List.of(CreativeModeTabs.COMBAT), tab.getTabsBefore());
        assertEquals("[writing_table, cinnabar_powder, sulfur_powder, cinnabar_ink, fulu_paper, " + FULUS + "]",
                tab.getDisplayItems().toString().replace("fulumaster:", ""));
    }

    @Test
    void aMatchingVanillaChestGainsItsBookAtItsChanceAndOtherTablesNothing() {
        List<ItemStack> books = roll("minecraft", "bastion_treasure", 400);
        // Across 400 rolls, the book must appear more than 70 and fewer than 130 times.
        assertTrue(books.size() > 70 && books.size() < 130, "books " + books.size());
        WrittenBookContent content = books.getFirst().get(DataComponents.WRITTEN_BOOK_CONTENT);
        assertEquals("Blaze Tome", books.getFirst().get(DataComponents.ITEM_NAME).getString());
        assertEquals("Blaze Tome / Fulu Master / 3", content.title().raw() + " / " + content.author() + " / " + content.pages().size());
        // Ingredients appear as translation keys with their counts.
        assertEquals("Dragon Blast Fulu\nWrite at a Writing Table:\n1 x item.minecraft.lava_bucket"
                + "\n5 x item.minecraft.potent_sulfur\n10 x item.minecraft.gunpowder\n\nThrown; explodes where it lands.",
                content.pages().get(2).raw().getString());
        assertEquals("Fulu Record", roll("minecraft", "village/village_armorer", 20).getFirst().get(DataComponents.ITEM_NAME).getString());
        // The same path under another namespace gives nothing, and so does an unrelated vanilla
        // table.
        assertTrue(roll("othermod", "bastion_treasure", 50).isEmpty());
        assertTrue(roll("minecraft", "simple_dungeon", 50).isEmpty());
    }

    @Test
    void aPlayerLoggingInHoldsTheSevenBaseRecipesEachWithItsFile() {
        // Exactly seven recipes, each backed by a JSON file whose result is a mod item.
        assertEquals(7, player.knownRecipes.size());
        for (var key : player.knownRecipes) {
            assertEquals("fulumaster", key.location().namespace());
            JsonObject recipe = json("recipe/" + key.location().path() + ".json");
            assertTrue(recipe.getAsJsonObject("result").get("id").getAsString().startsWith("fulumaster:"));
        }
    }

    @Test
    void theDragonBlastAndTheDarkRoarAwardTheirAdvancementsAndAMissingOneOnlyWarns() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // A class loader that sees no data leaves the advancement missing.
        Thread.currentThread().setContextClassLoader(new ClassLoader(null) { });
        System.setErr(new PrintStream(log, true));
        try {
            FuluAdvancements.awardHighEnergyBlast(player);
        } finally {
            Thread.currentThread().setContextClassLoader(ModTest.class.getClassLoader());
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Unable to award missing advancement fulumaster:hidden/high_energy_blast"), log.toString());
        // The missing advancement only logs a warning and awards nothing.
        assertTrue(awarded("high_energy_blast").isEmpty());

        // The zombie stands 8 blocks in front of the player, who throws dragon blast and then dark
        // roar, with three ticks after each.
        Zombie zombie = Host.spawn(new Zombie(EntityType.ZOMBIE, server.overworld()), 8, 0, 0);
        player.setYRot(-90.0F);
        for (FuluType type : List.of(FuluType.DRAGON_BLAST, FuluType.DARK_ROAR)) {
            player.setItemInHand(InteractionHand.MAIN_HAND, ModItems.fuluStack(type));
            player.useItem(InteractionHand.MAIN_HAND);
            Host.tick(server, 3);
        }
        // The explosion together with the roar's 10 damage must bring the zombie below half
        // health.
        assertTrue(zombie.getHealth() < 10.0F);
        assertEquals(Set.of("triggered"), awarded("high_energy_blast"));
        assertEquals(Set.of("triggered"), awarded("deafening_roar"));
    }

    @Test
    void everyTextThatTheCodeShowsHasItsEnglishEntry() {
        List<Component> shown = new ArrayList<>(List.of(FuluMaster.FULU_TAB.get().getDisplayName(),
                Component.translatable("entity.fulumaster.fulu_projectile"), Component.translatable("container.fulumaster.writing_table")));
        Host.LOADER.registries.get(Registries.ITEM).values().forEach(item -> shown.add(Component.translatable(((Item) item).getDescriptionId())));
        Host.LOADER.registries.get(Registries.MOB_EFFECT).keySet().forEach(id -> shown.add(Component.translatable("effect.fulumaster." + id.path())));
        // The first book rolled from each of these tables supplies its name and pages.
        for (String table : List.of("bastion_other", "shipwreck_map", "end_city_treasure", "spawn_bonus_chest", "ancient_city")) {
            ItemStack book = roll("minecraft", table, 30).getFirst();
            shown.add(book.get(DataComponents.ITEM_NAME));
            book.get(DataComponents.WRITTEN_BOOK_CONTENT).pages().forEach(page -> shown.add(page.raw()));
        }
        for (String advancement : List.of("high_energy_blast", "deafening_roar")) {
            JsonObject display = json("advancement/hidden/" + advancement + ".json").getAsJsonObject("display");
            shown.add(Component.translatable(display.getAsJsonObject("title").get("translate").getAsString()));
            shown.add(Component.translatable(display.getAsJsonObject("description").get("translate").getAsString()));
        }
        // The slot hints and the ore seeker's message are checked in English elsewhere.
        for (Component text : shown) assertFalse(text.getString().contains("fulumaster"), text.getString());
    }
}
