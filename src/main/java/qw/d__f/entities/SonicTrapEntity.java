/*
 * Adds a stationary trap built on a mob base. Every 10 ticks of age, the server looks within 4
 * blocks for a living entity that is not a trap, an excluded player, the owner or the owner's
 * teammate. The first one found takes 8 damage and a 40-tick status effect. A sound plays, and the
 * trap and any other traps within 2 blocks are removed. Owner UUID, owner team name and attach
 * direction live in tracked data, with the empty string meaning unset, and are copied to and from
 * saved data. Only players, directly or through projectiles, can damage it, and death just removes
 * it.
 */
package qw.d__f.entities;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_270;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import qw.d__f.ModEntityTypes;

public class SonicTrapEntity extends class_1314 {

    /**
     * Owner UUID and team name are kept as strings, because the tracked-data serializer registered
     * here is the string one.
     */
    private static final class_2940<String> OWNER_UUID = class_2945.method_12791(SonicTrapEntity.class, class_2943.field_13326);
    private static final class_2940<String> OWNER_TEAM = class_2945.method_12791(SonicTrapEntity.class, class_2943.field_13326);
    /**
     * The direction is stored as its enum ordinal and read back with the by-index lookup below.
     */
    private static final class_2940<Integer> ATTACH_DIRECTION = class_2945.method_12791(SonicTrapEntity.class, class_2943.field_13327);

    public SonicTrapEntity(class_1937 world) {
        this(ModEntityTypes.SONIC_TRAP, world);
    }

    public SonicTrapEntity(class_1299<? extends SonicTrapEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5977(true);
        this.method_5684(false);
        // Sets the same default as the tracker registration below.
        this.field_6011.method_12778(ATTACH_DIRECTION, class_2350.field_11033.ordinal());
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Empty strings are the unset values that the getters and the save code check for.
        builder.method_56912(OWNER_UUID, "");
        builder.method_56912(OWNER_TEAM, "");
        builder.method_56912(ATTACH_DIRECTION, class_2350.field_11033.ordinal());
    }

    /**
     * One health point and zero movement speed: any damage that gets past the player-only check
     * can kill it.
     */
    public static class_5132.class_5133 createSonicTrapAttributes() {
        return class_1314.method_26828()
                .method_26868(class_5134.field_23716, 1.0D)
                .method_26868(class_5134.field_23717, 0.0D)
                .method_26868(class_5134.field_23719, 0.0D);
    }

    public void method_6005(double strength, double x, double z) {
        // Ignore knockback
    }

    public boolean method_5659(class_1927 explosion) {
        return true; // Immune to explosions
    }

    public void setOwner(class_1657 player) {
        this.field_6011.method_12778(OWNER_UUID, player.method_5667().toString());
    }

    /**
     * Returns null for an empty or malformed stored string, for example a saved value that is not
     * a UUID.
     */
    public UUID getOwnerUUID() {
        String uuidStr = this.field_6011.method_12789(OWNER_UUID);
        if (uuidStr.isEmpty()) return null;
        try {
            return UUID.fromString(uuidStr);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void setOwnerTeam(class_1657 player) {
        class_270 team = player.method_5781();
        // A teamless owner stores the empty string, which turns off the teammate match.
        this.field_6011.method_12778(OWNER_TEAM, team != null ? team.method_1197() : "");
    }

    public String getOwnerTeamName() {
        return this.field_6011.method_12789(OWNER_TEAM);
    }

    public class_2350 getAttachDirection() {
        return class_2350.method_10143(this.field_6011.method_12789(ATTACH_DIRECTION));
    }

    public void setAttachDirection(class_2350 dir) {
        this.field_6011.method_12778(ATTACH_DIRECTION, dir.ordinal());
    }

    public boolean method_5810() {
        return false;
    }

    public boolean method_30949(class_1297 other) {
        return false; // Can't be collided with
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // The scan runs only on the server and only while the trap is alive.
        if (!this.method_73183().method_8608() && this.method_5805()) {
            // Age 0 also passes, and an entity that walks in waits up to 9 ticks before it is
            // found.
            if (this.field_6012 % 10 == 0) {
                checkForEnemy();
            }
        }
    }

    private void checkForEnemy() {
        double triggerRadius = 4.0;
        class_238 area = this.method_5829().method_1014(triggerRadius);

        // Other traps, including this one, are excluded. Players excluded by either of two
        // player-state checks are also ignored, along with the owner and teammates.
        List<class_1309> targets = this.method_73183().method_8390(
                class_1309.class, area,
                e -> !(e instanceof SonicTrapEntity) &&
                        !(e instanceof class_1657 player && (player.method_7325() || player.method_68878())) &&
                        !isOwnerOrTeammate(e));

        if (!targets.isEmpty()) {
            // Only one victim is hit per trigger, the first in the order the world query returns.
            class_1309 victim = targets.getFirst();

            this.method_73183().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_14674, class_3419.field_15251, 1.0F, 1.0F);

            victim.method_64397((class_3218) this.method_73183(),
                    this.method_73183().method_48963().method_48796(
                            class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("d__f", "sonic_trap")),
                            this
                    ), 8.0F);

            // 40 ticks at amplifier 1, which is level II.
            victim.method_6092(new class_1293(class_1294.field_5909, 40, 1));

            // Triggering also removes traps placed right next to this one
            class_238 chainArea = this.method_5829().method_1014(2.0);
            List<SonicTrapEntity> nearbyTraps = this.method_73183().method_8390(
                    SonicTrapEntity.class, chainArea, e -> e != this);
            for (SonicTrapEntity trap : nearbyTraps) {
                trap.method_31472();
            }

            this.method_31472();
        }
    }

    /**
     * Only players can count as friendly; every other living entity is a valid target. The owner
     * is matched by UUID and teammates by team name.
     */
    private boolean isOwnerOrTeammate(class_1297 entity) {
        if (entity instanceof class_1657 player) {
            UUID owner = getOwnerUUID();
            if (owner != null && player.method_5667().equals(owner)) {
                return true;
            }
            String teamName = getOwnerTeamName();
            return !teamName.isEmpty() &&
                    player.method_5781() != null &&
                    teamName.equals(player.method_5781().method_1197());
        }
        return false;
    }

    @Override
    public boolean method_5679(class_3218 level, class_1282 source) {
        // Only players, directly or through their projectiles, can damage the trap
        class_1297 attacker = source.method_5529();
        // Hits with no attacker, or with a non-player attacker, return true and are ignored.
        boolean isPlayerAttack = attacker instanceof class_1657 ||
                (attacker instanceof class_1676 projectile &&
                        projectile.method_24921() instanceof class_1657);

        if (!isPlayerAttack) {
            return true; // Ignore the hit
        }

        return super.method_5679(level, source);
    }

    public boolean method_29920() {
        return false;
    }

    /**
     * Death only removes the trap and skips the base death handling.
     */
    public void method_6078(class_1282 damageSource) {
        this.method_31472();
    }

    protected class_3414 method_6002() {
        return null;
    }

    @Override
    public void method_5652(class_11372 view) {
        super.method_5652(view);
        // Owner and team are written only when set, while the direction is always written.
        UUID owner = getOwnerUUID();
        if (owner != null) view.method_71469("OwnerUUID", owner.toString());
        String team = getOwnerTeamName();
        if (!team.isEmpty()) view.method_71469("OwnerTeam", team);
        view.method_71465("AttachDirection", getAttachDirection().ordinal());
    }

    @Override
    public void method_5749(class_11368 view) {
        super.method_5749(view);
        // Missing keys read as empty strings, which the getters treat as unset.
        String uuidStr = view.method_71428("OwnerUUID", "");
        this.field_6011.method_12778(OWNER_UUID, uuidStr);
        this.field_6011.method_12778(OWNER_TEAM, view.method_71428("OwnerTeam", ""));
        // A missing direction falls back to the same default the constructor sets.
        this.field_6011.method_12778(ATTACH_DIRECTION, view.method_71424("AttachDirection", class_2350.field_11033.ordinal()));
    }
}
