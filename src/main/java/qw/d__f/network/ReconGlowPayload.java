/*
 * Network payload that carries recon glow state for one entity on channel d__f:recon_glow_sync. It
 * holds the entity UUID, an optional team name, an optional shooter UUID and an expiry time. The
 * codec writes a boolean flag before each nullable field, followed by the value only when it is
 * present. The reader consumes fields in the same order, so the two lambdas must stay in step.
 */
package qw.d__f.network;

import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public record ReconGlowPayload(
    UUID entityId,
    @Nullable String teamName,
    @Nullable UUID shooterId,
    long expireTime
) implements class_8710 {
    public static final class_8710.class_9154<ReconGlowPayload> TYPE = 
        new class_8710.class_9154<>(class_2960.method_60655("d__f", "recon_glow_sync"));

    public static final class_9139<class_2540, ReconGlowPayload> STREAM_CODEC = class_9139.method_56437(
        (buf, payload) -> {
            buf.method_10797(payload.entityId);
            buf.method_52964(payload.teamName != null);
            if (payload.teamName != null) buf.method_10814(payload.teamName);
            buf.method_52964(payload.shooterId != null);
            if (payload.shooterId != null) buf.method_10797(payload.shooterId);
            buf.method_10791(payload.expireTime);
        },
        buf -> new ReconGlowPayload(
            buf.method_10790(),
            buf.readBoolean() ? buf.method_19772() : null,
            buf.readBoolean() ? buf.method_10790() : null,
            buf.method_10792()
        )
    );

    @Override
    public class_8710.class_9154<ReconGlowPayload> method_56479() {
        return TYPE;
    }
}
