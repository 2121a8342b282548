/*
 * Fixed catalogue of fulu kinds. Each kind carries an id string, an instant-use flag, and the ink
 * and lapis amounts that FuluRecipe checks against the writing table and then consumes.
 */
package com.rallenix.fulumaster.fulu;

public enum FuluType {
    /**
     * Constructor arguments in order: id, instantUse, inkCost, lapisCost.
     */
    THUNDERSTORM("thunderstorm_fulu", true, 3, 1),
    ELECTRIC("electric_fulu", false, 3, 2),
    IMMOBILIZE("immobilize_fulu", false, 3, 3),
    FIRE_CLOUD("fire_cloud_fulu", false, 3, 1),
    /**
     * A lapis cost of 0 always passes the recipe's lapis count check, so an empty lapis slot is
     * enough for this kind.
     */
    BONE_ROTTING("bone_rotting_fulu", false, 3, 0),
    ICE("ice_fulu", false, 3, 1),
    SOUL_DEVOURING("soul_devouring_fulu", false, 3, 1),
    DRAGON_BREATH("dragon_breath_fulu", false, 3, 0),
    /**
     * LIGHT is also the fallback type that FuluProjectile uses for stacks that are not fulu items.
     */
    LIGHT("light_fulu", false, 3, 0),
    IGNITION("ignition_fulu", true, 3, 2),
    DARK_ROAR("dark_roar_fulu", false, 4, 3),
    THRALL("thrall_fulu", false, 3, 1),
    DRAGON_BLAST("dragon_blast_fulu", false, 4, 2),
    FLYING_SWORD("flying_sword_fulu", false, 3, 2),
    TELEPORT("teleport_fulu", false, 3, 1),
    FLIGHT("flight_fulu", true, 3, 1),
    EXTINGUISHMENT("extinguishment_fulu", true, 3, 1),
    ORE_SEEKER("ore_seeker_fulu", true, 3, 2),
    EXORCISM("exorcism_fulu", true, 3, 2);

    private final String id;
    private final boolean instantUse;
    private final int inkCost;
    private final int lapisCost;

    FuluType(String id, boolean instantUse, int inkCost, int lapisCost) {
        this.id = id;
        this.instantUse = instantUse;
        this.inkCost = inkCost;
        this.lapisCost = lapisCost;
    }

    public String id() { return id; }
    public boolean instantUse() { return instantUse; }
    public int inkCost() { return inkCost; }
    public int lapisCost() { return lapisCost; }
}
