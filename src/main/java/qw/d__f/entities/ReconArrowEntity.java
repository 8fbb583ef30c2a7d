/*
 * Adds an arrow that applies a recon glow effect to living entities near its flight path, skipping
 * its shooter and the shooter's team. On each server tick in flight, every such entity in a scan
 * box gets the effect, and players tracking that entity receive a network payload. The box widens
 * with flight age and spans from the first solid block under the arrow up to 15 above it. Scanned
 * UUIDs are collected. On the first stuck tick, those still alive get the effect and payload once
 * more, and the arrow is removed. The shooter's team name is captured at construction and
 * persisted, so the teammate check uses that stored name.
 */
package qw.d__f.entities;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_268;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

import qw.d__f.ModEffects;
import qw.d__f.ModEntityTypes;
import qw.d__f.ModItems;
import qw.d__f.network.ReconGlowPayload;

public class ReconArrowEntity extends class_1667 {

    /**
     * Used both as the effect length and as the tick offset for the payload's expiry time.
     */
    private static final int EFFECT_DURATION = 100;

    /**
     * Null when the shooter had no team; then only the owner itself is excluded from scans.
     */
    @Nullable
    private String shooterTeamName;

    /**
     * Being a set, it keeps each entity once however many ticks it was scanned. It is not saved,
     * so after a reload the final refresh covers only entities scanned since.
     */
    private final Set<UUID> scannedEntities = new HashSet<>();

    public ReconArrowEntity(class_1299<? extends class_1667> entityType, class_1937 world) {
        super(entityType, world);
        this.method_7438(1.0D);
    }

    public ReconArrowEntity(class_1937 world, class_1309 shooter) {
        // Calls super directly rather than the other constructor, so base damage is set again
        // below.
        super(ModEntityTypes.RECON_ARROW, world);
        this.method_5814(shooter.method_23317(), shooter.method_23320() - 0.1D, shooter.method_23321());
        this.method_7432(shooter);
        this.method_7438(1.0D);

        class_268 team = shooter.method_5781();
        if (team != null) {
            this.shooterTeamName = team.method_1197();
        }
    }

    protected double method_7490() {
        return 0.0214D;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (this.method_73183().method_8608()) {
            spawnParticles();
            return;
        }

        // The arrow never stays stuck: the first stuck tick refreshes everything it scanned and
        // removes it.
        if (this.method_65059()) {
            refreshAllEffects();
            this.method_31472();
            return;
        }

        double x = this.method_23317();
        double y = this.method_23318();
        double z = this.method_23321();

        // Scan radius grows with flight time
        double radius = Math.min(55.0, 20.0 + this.field_6012 * 0.81);

        // Lower bound of the scan is the first solid block below the arrow
        int minY = this.method_73183().method_31607();
        int startY = (int) Math.floor(y);
        // Checks a single block column at the floored x and z, from the arrow's height downward,
        // on every flight tick.
        for (int checkY = startY; checkY >= this.method_73183().method_31607(); checkY--) {
            class_2338 checkPos = new class_2338((int) Math.floor(x), checkY, (int) Math.floor(z));
            class_2680 state = this.method_73183().method_8320(checkPos);
            if (!state.method_26220(this.method_73183(), checkPos).method_1110()) {
                minY = checkY;
                break;
            }
        }

        // Horizontally the box is ±radius around the arrow; vertically it runs from minY to 15
        // above the arrow.
        class_238 scanArea = new class_238(x - radius, minY, z - radius, x + radius, y + 15, z + radius);

        List<class_1309> entities = this.method_73183().method_8390(
                class_1309.class, scanArea, e -> e.method_5805() && !isOwnerOrTeammate(e)
        );

        for (class_1309 target : entities) {
            // The effect is reapplied every tick, so an entity that leaves the box keeps it for up
            // to 100 more ticks.
            target.method_6092(new class_1293(ModEffects.RECON_GLOW, EFFECT_DURATION, 0, false, false, true));
            addTeamTag(target);
            scannedEntities.add(target.method_5667());

            // Expiry is the target world's current time value plus 100.
            long expireTime = target.method_73183().method_75260() + EFFECT_DURATION;
            // The shooter id is null when the owner cannot be resolved.
            UUID shooterId = this.method_24921() != null ? this.method_24921().method_5667() : null;
            ReconGlowPayload payload = new ReconGlowPayload(target.method_5667(), shooterTeamName, shooterId, expireTime);

            // One packet is sent per target per tracking player each tick, so 5 targets seen by 3
            // players send 15 packets per tick.
            for (class_3222 player : PlayerLookup.tracking(target)) {
                ServerPlayNetworking.send(player, payload);
            }
        }
    }

    /**
     * Stuck arrows emit 6 larger dust particles with small drift; flying arrows emit 3 smaller
     * still ones. Both use the same fixed color.
     */
    private void spawnParticles() {
        if (this.method_65059()) {
            for (int i = 0; i < 6; i++) {
                double offsetX = (this.field_5974.method_43058() - 0.5) * 0.6;
                double offsetY = this.field_5974.method_43058() * 0.6;
                double offsetZ = (this.field_5974.method_43058() - 0.5) * 0.6;
                this.method_73183().method_8406(
                        new class_2390(0xFFFF1919, 1.5F),
                        this.method_23317() + offsetX, this.method_23318() + offsetY, this.method_23321() + offsetZ,
                        (this.field_5974.method_43058() - 0.5) * 0.05,
                        this.field_5974.method_43058() * 0.05,
                        (this.field_5974.method_43058() - 0.5) * 0.05
                );
            }
        } else {
            for (int i = 0; i < 3; i++) {
                this.method_73183().method_8406(
                        new class_2390(0xFFFF1919, 1.0F),
                        this.method_23317() + (this.field_5974.method_43058() - 0.5) * 0.2,
                        this.method_23318() + (this.field_5974.method_43058() - 0.5) * 0.2,
                        this.method_23321() + (this.field_5974.method_43058() - 0.5) * 0.2,
                        0.0D, 0.0D, 0.0D
                );
            }
        }
    }

    private boolean isOwnerOrTeammate(class_1309 entity) {
        // The owner is matched by identity and teammates by team name, so a teamless target is
        // never treated as a teammate.
        if (entity == this.method_24921()) return true;
        if (shooterTeamName == null) return false;

        class_268 team = entity.method_5781();
        return team != null && shooterTeamName.equals(team.method_1197());
    }

    private void addTeamTag(class_1309 target) {
        // Earlier recon tags are removed first, so each entity keeps only the tag from the latest
        // arrow that scanned it. For example, a shooter on team "blue" leaves "recon_team_blue"; a
        // teamless shooter leaves "recon_glow".
        target.method_5752().removeIf(tag -> tag.startsWith("recon_team_") || tag.equals("recon_glow"));
        if (shooterTeamName != null) {
            target.method_5780("recon_team_" + shooterTeamName);
        } else {
            target.method_5780("recon_glow");
        }
    }

    /**
     * Runs only in a server world. Stored UUIDs whose entity is missing, not living or dead are
     * skipped.
     */
    private void refreshAllEffects() {
        if (!(this.method_73183() instanceof class_3218 serverLevel)) return;
        for (UUID id : scannedEntities) {
            class_1297 e = serverLevel.method_66347(id);
            if (e instanceof class_1309 living && living.method_5805()) {
                addTeamTag(living);
                living.method_6092(new class_1293(ModEffects.RECON_GLOW, EFFECT_DURATION, 0, false, false, true));

                long expireTime = living.method_73183().method_75260() + EFFECT_DURATION;
                UUID shooterId = this.method_24921() != null ? this.method_24921().method_5667() : null;
                ReconGlowPayload payload = new ReconGlowPayload(living.method_5667(), shooterTeamName, shooterId, expireTime);

                for (class_3222 player : PlayerLookup.tracking(living)) {
                    ServerPlayNetworking.send(player, payload);
                }
            }
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // Owner and teammate hits return before the base handling, so they take no damage or other
        // base effects.
        if (entityHitResult.method_17782() instanceof class_1309 living && isOwnerOrTeammate(living)) {
            return;
        }
        super.method_7454(entityHitResult);
    }

    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }

    protected class_1799 method_57314() {
        return new class_1799(ModItems.RECON_ARROW_ITEM);
    }

    @Override
    public void method_5749(class_11368 view) {
        super.method_5749(view);
        // Only read when present, so a missing key leaves the name null, matching the conditional
        // write below.
        if (view.contains("ShooterTeam")) {
            shooterTeamName = view.method_71428("ShooterTeam", null);
        }
    }

    @Override
    public void method_5652(class_11372 view) {
        super.method_5652(view);
        if (shooterTeamName != null) {
            view.method_71469("ShooterTeam", shooterTeamName);
        }
    }
}
