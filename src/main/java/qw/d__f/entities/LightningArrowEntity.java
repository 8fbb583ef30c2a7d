/*
 * Adds an arrow that stops once it is stuck and then damages nearby living entities. While stuck,
 * the server damages every living non-teammate inside a box around it that it can see, once every
 * third tick, until 100 stuck ticks have passed. The per-tick method drives this. The client only
 * emits spark particles, and the server counts lifetime and cooldown only while the arrow is
 * stuck. An entity hit deals the same damage once, then places the arrow just outside the hit
 * point with zero velocity. Both counters are saved and loaded, so a reloaded arrow keeps its
 * pulse schedule.
 */
package qw.d__f.entities;

import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_270;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import qw.d__f.ModEntityTypes;
import qw.d__f.ModItems;

public class LightningArrowEntity extends class_1667 {

    /**
     * Counts only ticks spent stuck, not flight time.
     */
    private static final int LIFETIME = 100;
    /**
     * Cooldown starts at 3 and is checked after lifeTicks. Pulses therefore land on stuck ticks 3,
     * 6, ..., 99, which is 33 pulses of 1.4, or 46.2 total for a target that stays in range. Tick
     * 100 removes the arrow before a further pulse.
     */
    private static final int DAMAGE_INTERVAL = 3;
    private static final float DAMAGE = 1.4f;
    /**
     * The bounding box is expanded by this amount on every side, so the area is a box and its
     * corners reach farther than 5.
     */
    private static final double DAMAGE_RADIUS = 5.0D;

    private int lifeTicks = 0;
    private int damageCooldown = DAMAGE_INTERVAL;

    public LightningArrowEntity(class_1299<? extends class_1667> type, class_1937 world) {
        super(type, world);
        // Base damage is zeroed here, and the shooter constructor chains through this one. All
        // damage this arrow deals comes from DAMAGE instead.
        this.method_7438(0.0);
    }

    public LightningArrowEntity(class_1937 world, class_1309 shooter) {
        this(ModEntityTypes.LIGHTNING_ARROW, world);
        // Starts 0.1 below the shooter's eye height.
        this.method_5814(shooter.method_23317(), shooter.method_23320() - 0.1D, shooter.method_23321());
        this.method_7432(shooter);
    }

    /**
     * Fixed constant for this base-class hook; the recon arrow returns 0.0214 for the same hook.
     */
    protected double method_7490() {
        return 0.0314D;
    }

    @Override
    public void method_5773() {
        // Base movement and hit handling run first, so the stuck check below sees this tick's
        // result.
        super.method_5773();

        // The client returns here, so lifeTicks and damageCooldown only advance on the server.
        if (this.method_73183().method_8608()) {
            spawnParticles();
            return;
        }

        if (!this.method_65059()) {
            return;
        }

        // Once stuck, the arrow stays put and pulses damage until it expires
        this.method_18799(class_243.field_1353);
        // lifeTicks is incremented before the cooldown, so the removal on tick 100 skips that
        // tick's pulse.
        this.lifeTicks++;
        if (this.lifeTicks >= LIFETIME) {
            this.method_31472();
            return;
        }

        damageCooldown--;
        if (damageCooldown <= 0) {
            damageCooldown = DAMAGE_INTERVAL;
            damageNearby();
        }
    }

    /**
     * A new source is built for each pulse or hit, with the custom key d__f:lightning_arrow, the
     * arrow as direct source and the owner as attacker (possibly null).
     */
    private class_1282 makeDamageSource() {
        return this.method_48923().method_48797(
                class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("d__f", "lightning_arrow")),
                this,
                this.method_24921()
        );
    }

    private void damageNearby() {
        class_238 area = this.method_5829().method_1014(DAMAGE_RADIUS);
        class_1297 owner = this.method_24921();

        // Only alive entities outside the owner's team are collected; each one still has to pass
        // the sight check below.
        List<class_1309> targets = this.method_73183().method_8390(
                class_1309.class, area,
                e -> e.method_5805() && !isTeammate(e, owner)
        );

        class_1282 source = makeDamageSource();
        for (class_1309 target : targets) {
            if (hasLineOfSight(target)) {
                // The cast relies on the client branch in the tick method having returned earlier.
                target.method_64397((class_3218) this.method_73183(), source, DAMAGE);
            }
        }
    }

    /**
     * With no owner, or an owner without a team, every entity counts as a target. The owner itself
     * is never counted as a teammate, so it stays a target.
     */
    private boolean isTeammate(class_1309 entity, class_1297 owner) {
        if (owner == null) return false;
        class_270 ownerTeam = owner.method_5781();
        if (ownerTeam == null) return false;
        // Teams are compared by object identity, not by name.
        return entity.method_5781() == ownerTeam && entity != owner;
    }

    private boolean hasLineOfSight(class_1297 target) {
        // The ray starts 0.25 above the arrow and ends at the target's eye height. A MISS result
        // means no block lay between them, so walls stop the pulse.
        class_243 from = this.method_73189().method_1031(0.0D, 0.25D, 0.0D);
        class_243 to = target.method_73189().method_1031(0.0D, target.method_5751(), 0.0D);
        class_3959 ctx = new class_3959(
                from, to,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                this
        );
        class_3965 hit = this.method_73183().method_17742(ctx);
        return hit.method_17783() == class_239.class_240.field_1333;
    }

    /**
     * While stuck, each call emits 3 particles within ±0.25 horizontally and 0 to 0.5 upward, each
     * with a small random drift. In flight it emits one still particle within ±0.1.
     */
    private void spawnParticles() {
        if (this.method_65059()) {
            for (int i = 0; i < 3; i++) {
                double offsetX = (this.field_5974.method_43058() - 0.5) * 0.5;
                double offsetY = this.field_5974.method_43058() * 0.5;
                double offsetZ = (this.field_5974.method_43058() - 0.5) * 0.5;
                this.method_73183().method_8406(
                        class_2398.field_29644,
                        this.method_23317() + offsetX, this.method_23318() + offsetY, this.method_23321() + offsetZ,
                        (this.field_5974.method_43058() - 0.5) * 0.05,
                        this.field_5974.method_43058() * 0.05,
                        (this.field_5974.method_43058() - 0.5) * 0.05
                );
            }
        } else {
            this.method_73183().method_8406(
                    class_2398.field_29644,
                    this.method_23317() + (this.field_5974.method_43058() - 0.5) * 0.2,
                    this.method_23318() + (this.field_5974.method_43058() - 0.5) * 0.2,
                    this.method_23321() + (this.field_5974.method_43058() - 0.5) * 0.2,
                    0.0D,
                    0.0D,
                    0.0D
            );
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // Velocity is read before super runs, because the base block-hit handling may change it.
        class_243 velocity = this.method_18798();
        super.method_24920(blockHitResult);
        // Keep the arrow facing its incoming direction after sticking
        if (velocity.method_1027() > 1.0E-7D) {
            float yaw = (float) Math.toDegrees(Math.atan2(velocity.field_1352, velocity.field_1350));
            float pitch = (float) Math.toDegrees(Math.atan2(velocity.field_1351, velocity.method_37267()));
            this.method_36456(yaw);
            this.method_36457(pitch);
            this.field_5982 = yaw;
            this.field_6004 = pitch;
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 entity = entityHitResult.method_17782();
        // Damage is applied only on the server and only to living entities. Non-living entities
        // still trigger the repositioning below, and super is never called, so the base entity-hit
        // handling is skipped.
        if (!this.method_73183().method_8608() && entity instanceof class_1309 living) {
            if (!isTeammate(living, this.method_24921())) {
                living.method_64397((class_3218) this.method_73183(), makeDamageSource(), DAMAGE);
            }
        }
        class_243 hitPos = entityHitResult.method_17784();
        // The direction runs from the entity's position to the hit point; the arrow is placed 0.1
        // beyond the hit point along it and its velocity is zeroed.
        class_243 direction = hitPos.method_1020(entity.method_73189()).method_1029();
        this.method_33574(hitPos.method_1019(direction.method_1021(0.1)));
        this.method_18799(class_243.field_1353);
    }

    /**
     * Empty override; the base behaviour of this hook is suppressed.
     */
    public void method_5697(class_1297 entity) {
    }

    public boolean method_5810() {
        return false;
    }

    /**
     * This item-stack hook returns the empty stack, while the next one returns a new lightning
     * arrow item stack.
     */
    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }

    protected class_1799 method_57314() {
        return new class_1799(ModItems.LIGHTNING_ARROW_ITEM);
    }

    @Override
    public void method_5749(class_11368 view) {
        super.method_5749(view);
        // Missing keys fall back to a fresh arrow's values: 0 stuck ticks and a full cooldown.
        this.lifeTicks = view.method_71424("LifeTicks", 0);
        this.damageCooldown = view.method_71424("DamageCooldown", DAMAGE_INTERVAL);
    }

    @Override
    public void method_5652(class_11372 view) {
        super.method_5652(view);
        view.method_71465("LifeTicks", this.lifeTicks);
        view.method_71465("DamageCooldown", this.damageCooldown);
    }
}
