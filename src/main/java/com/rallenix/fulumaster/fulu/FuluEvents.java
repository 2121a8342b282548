/*
 * Routes NeoForge game events into the fulu logic: server and entity ticks go to FuluEffects and
 * FuluMobLogic, fresh server-side living spawns may be equipped, and adds, expiries and removals
 * of the immobilized effect are forwarded to FuluEffects. While an entity carries that effect, its
 * attacks, block and entity interactions and item use are cancelled. On login each player gets the
 * starter recipes, and chosen vanilla chest loot tables gain a pool that can yield a written book
 * listing fulu recipes. The handlers are instance methods, so an instance of the class, not the
 * class itself, has to be registered on the event bus.
 */
package com.rallenix.fulumaster.fulu;

import com.rallenix.fulumaster.menu.FuluRecipe;
import com.rallenix.fulumaster.menu.FuluRecipes;
import com.rallenix.fulumaster.registry.ModMobEffects;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetComponentsFunction;
import net.minecraft.world.level.storage.loot.functions.SetNameFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class FuluEvents {
    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        FuluEffects.serverTick(event.getServer());
    }

    @SubscribeEvent
    public void onEntityTick(EntityTickEvent.Post event) {
        // Called for every entity, living or not; only the mob casting logic below is limited to
        // living entities.
        FuluEffects.immobilizedTick(event.getEntity());
        if (event.getEntity() instanceof LivingEntity living) {
            FuluMobLogic.tick(living);
        }
    }

    @SubscribeEvent
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Only on the server and only for fresh spawns: entities reloaded from saved chunks keep
        // what they had instead of rolling for a fulu on every load.
        if (!event.getLevel().isClientSide()
            && !event.loadedFromDisk()
            && event.getEntity() instanceof LivingEntity living) {
            FuluMobLogic.equipOnSpawn(living);
        }
    }

    @SubscribeEvent
    public void onMobEffectAdded(MobEffectEvent.Added event) {
        // Every added effect is passed on unfiltered, unlike the expiry and removal handlers
        // below, which check for IMMOBILIZED first.
        FuluEffects.immobilizedEffectAdded(event.getEntity(), event.getEffectInstance());
    }

    @SubscribeEvent
    public void onMobEffectExpired(MobEffectEvent.Expired event) {
        // Expiry and early removal both end in immobilizedEffectRemoved, so the cleanup runs
        // however the effect ends.
        if (event.getEffectInstance().getEffect().equals(ModMobEffects.IMMOBILIZED)) {
            FuluEffects.immobilizedEffectRemoved(event.getEntity());
        }
    }

    @SubscribeEvent
    public void onMobEffectRemoved(MobEffectEvent.Remove event) {
        if (event.getEffect().equals(ModMobEffects.IMMOBILIZED)) {
            FuluEffects.immobilizedEffectRemoved(event.getEntity());
        }
    }

    @SubscribeEvent
    public void onAttackEntity(AttackEntityEvent event) {
        // The attacking player is the one checked, so an immobilized player cannot land a melee
        // hit.
        if (isImmobilized(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (isImmobilized(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (isImmobilized(event.getEntity())) {
            // Right-click events also get a FAIL result, so the cancelled interaction reports
            // failure as its outcome.
            event.setCancellationResult(InteractionResult.FAIL);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (isImmobilized(event.getEntity())) {
            event.setCancellationResult(InteractionResult.FAIL);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (isImmobilized(event.getEntity())) {
            event.setCancellationResult(InteractionResult.FAIL);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onUseItemStart(LivingEntityUseItemEvent.Start event) {
        if (isImmobilized(event.getEntity())) {
            // Cancelling Start keeps item use from beginning; the Tick and Stop handlers below
            // cover uses already in progress when the effect lands.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onUseItemTick(LivingEntityUseItemEvent.Tick event) {
        if (isImmobilized(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onUseItemStop(LivingEntityUseItemEvent.Stop event) {
        if (isImmobilized(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Runs on every login, so new and returning players alike get the starter recipes;
            // each key resolves to a fulumaster recipe id through recipeKey.
            player.awardRecipesByKey(List.of(
                recipeKey("writing_table"),
                recipeKey("cinnabar_powder"),
                recipeKey("sulfur_powder_from_sulfur"),
                recipeKey("sulfur_powder_from_sulfur_spike"),
                recipeKey("sulfur_powder_from_potent_sulfur"),
                recipeKey("cinnabar_ink"),
                recipeKey("fulu_paper")
            ));
        }
    }

    @SubscribeEvent
    public void onLootTableLoad(LootTableLoadEvent event) {
        // The full identifier, such as "minecraft:chests/bastion_treasure", which addBook matches
        // by prefix.
        String name = event.getName().toString();
        // Chances are per chest: 0.25 means about one bastion or fortress chest in four gets a
        // Blaze Tome, while tables set to 1.0 always get their book.
        addBook(event, name, "chests/bastion_", "blaze_tome", 0.25F, List.of(FuluType.FIRE_CLOUD, FuluType.IGNITION, FuluType.DRAGON_BLAST));
        addBook(event, name, "chests/nether_bridge", "blaze_tome", 0.25F, List.of(FuluType.FIRE_CLOUD, FuluType.IGNITION, FuluType.DRAGON_BLAST));
        addBook(event, name, "chests/shipwreck_", "aqua_script", 0.20F, List.of(FuluType.THUNDERSTORM, FuluType.ICE, FuluType.EXTINGUISHMENT));
        addBook(event, name, "chests/buried_treasure", "aqua_script", 0.20F, List.of(FuluType.THUNDERSTORM, FuluType.ICE, FuluType.EXTINGUISHMENT));
        addBook(event, name, "chests/underwater_ruin_", "aqua_script", 0.10F, List.of(FuluType.THUNDERSTORM, FuluType.ICE, FuluType.EXTINGUISHMENT));
        addBook(event, name, "chests/end_city_treasure", "ender_fragment", 1.0F, List.of(FuluType.DRAGON_BREATH, FuluType.TELEPORT, FuluType.FLIGHT));
        addBook(event, name, "chests/spawn_bonus_chest", "fulu_record", 1.0F, List.of(FuluType.ELECTRIC, FuluType.LIGHT, FuluType.FLYING_SWORD, FuluType.ORE_SEEKER, FuluType.EXORCISM));
        addBook(event, name, "chests/desert_pyramid", "fulu_record", 0.35F, List.of(FuluType.ELECTRIC, FuluType.LIGHT, FuluType.FLYING_SWORD, FuluType.ORE_SEEKER, FuluType.EXORCISM));
        // An exact match, so longer names sharing this prefix, such as
        // minecraft:chests/jungle_temple_dispenser, get no book.
        if (name.equals("minecraft:chests/jungle_temple")) injectBook(event, "fulu_record", 0.35F, List.of(FuluType.ELECTRIC, FuluType.LIGHT, FuluType.FLYING_SWORD, FuluType.ORE_SEEKER, FuluType.EXORCISM));
        // Every village chest table sits under this folder prefix, so all of them get the 15% Fulu
        // Record pool.
        if (name.startsWith("minecraft:chests/village/")) {
            injectBook(event, "fulu_record", 0.15F, List.of(FuluType.ELECTRIC, FuluType.LIGHT, FuluType.FLYING_SWORD, FuluType.ORE_SEEKER, FuluType.EXORCISM));
        }
        addBook(event, name, "chests/ancient_city", "mystery_fulus", 0.15F, List.of(FuluType.IMMOBILIZE, FuluType.SOUL_DEVOURING, FuluType.THRALL, FuluType.DARK_ROAR, FuluType.BONE_ROTTING));
    }

    /**
     * Prepends the minecraft namespace and matches by prefix, so "chests/shipwreck_" covers every
     * table whose path starts with it.
     */
    private void addBook(LootTableLoadEvent event, String actualName, String pathPrefix, String bookId, float chance, List<FuluType> types) {
        if (actualName.startsWith("minecraft:" + pathPrefix)) {
            injectBook(event, bookId, chance, types);
        }
    }

    /**
     * Adds a separate one-roll pool whose random-chance condition gates the whole pool, leaving
     * the table's own pools untouched and yielding at most one book per roll of the table.
     */
    private void injectBook(LootTableLoadEvent event, String bookId, float chance, List<FuluType> types) {
        // The displayed item name uses this translation key, while the book's own title is fixed
        // English text because written book content stores its title as a plain string.
        String titleKey = "book.fulumaster.title." + bookId;
        event.getTable().addPool(
            LootPool.lootPool()
                .name("fulumaster_" + bookId)
                .setRolls(ConstantValue.exactly(1.0F))
                .when(LootItemRandomChanceCondition.randomChance(chance))
                .add(LootItem.lootTableItem(Items.WRITTEN_BOOK)
                    .apply(SetNameFunction.setName(Component.translatable(titleKey), SetNameFunction.Target.ITEM_NAME))
                    .apply(SetComponentsFunction.setComponent(DataComponents.WRITTEN_BOOK_CONTENT, bookContent(bookId, types))))
                .build()
        );
    }

    /**
     * Builds one page per type in list order; generation 0 marks an original copy, and resolved
     * true means the page components are used as given.
     */
    private WrittenBookContent bookContent(String bookId, List<FuluType> types) {
        List<Filterable<Component>> pages = types.stream()
            .map(type -> Filterable.passThrough(pageFor(type)))
            .toList();
        return new WrittenBookContent(Filterable.passThrough(englishBookTitle(bookId)), "Fulu Master", 0, pages, true);
    }

    /**
     * Every book id used in onLootTableLoad has a case; any other id throws while the loot table
     * is loading.
     */
    private static String englishBookTitle(String bookId) {
        return switch (bookId) {
            case "blaze_tome" -> "Blaze Tome";
            case "aqua_script" -> "Aqua Script";
            case "ender_fragment" -> "Ender Fragment";
            case "fulu_record" -> "Fulu Record";
            case "mystery_fulus" -> "Mystery Fulus";
            default -> throw new IllegalArgumentException("Unknown fulu book: " + bookId);
        };
    }

    private Component pageFor(FuluType type) {
        // Each listed type must have a recipe in FuluRecipes, otherwise loading the loot table
        // fails with IllegalStateException.
        FuluRecipe recipe = FuluRecipes.forType(type).orElseThrow(() -> new IllegalStateException("Missing recipe for " + type));
        // Page layout: bold item name, a dark red refinement notice, one line per ingredient with
        // its count and name, a blank line, then the grey description, all from translation keys
        // built on type.id().
        MutableComponent page = Component.empty()
            .append(Component.translatable("item.fulumaster." + type.id()).withStyle(ChatFormatting.BOLD))
            .append("\n")
            .append(Component.translatable("book.fulumaster.refinement_required").withStyle(ChatFormatting.DARK_RED));
        for (FuluRecipe.IngredientCost cost : recipe.ingredients()) {
            page.append("\n").append(Component.translatable("book.fulumaster.ingredient", cost.count(), cost.displayName()));
        }
        return page.append("\n\n")
            .append(Component.translatable("book.fulumaster.description." + type.id()).withStyle(ChatFormatting.DARK_GRAY));
    }

    private static ResourceKey<Recipe<?>> recipeKey(String path) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("fulumaster", path));
    }

    /**
     * Players from the interaction events are living entities, so this one check covers attackers,
     * clickers and item users alike.
     */
    private static boolean isImmobilized(LivingEntity entity) {
        return entity.hasEffect(ModMobEffects.IMMOBILIZED);
    }
}
