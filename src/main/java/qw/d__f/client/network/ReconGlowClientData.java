/*
 * Client-side table of timed glow marks keyed by entity UUID, filled through put and read by
 * ReconGlowMixin through shouldGlow. A later put for the same entity replaces the earlier entry,
 * and expired entries are dropped lazily when they are looked up.
 */
package qw.d__f.client.network;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_268;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class ReconGlowClientData {
	@Environment(EnvType.CLIENT)
	public record Entry(
			@Nullable String teamName,
			@Nullable UUID shooterId,
			long expireTime
	) {}

	private static final Map<UUID, Entry> DATA = new ConcurrentHashMap<>();

	public static void put(UUID entityId, @Nullable String teamName, @Nullable UUID shooterId, long expireTime) {
		DATA.put(entityId, new Entry(teamName, shooterId, expireTime));
	}

	public static boolean shouldGlow(UUID entityId, long currentTime, @Nullable class_268 playerTeam, @Nullable UUID viewerId) {
		Entry entry = DATA.get(entityId);
		if (entry == null) return false;

		// Expiry is inclusive: with expireTime 100 the entity still glows at time 100, and its
		// entry is removed at 101.
		if (currentTime > entry.expireTime()) {
			DATA.remove(entityId);
			return false;
		}

		// An entry without a team is visible only to the viewer whose UUID equals shooterId; a
		// null viewer never matches.
		if (entry.teamName() == null) {
			return entry.shooterId() != null && entry.shooterId().equals(viewerId);
		}

		if (playerTeam == null) return false;

		String playerTeamName = playerTeam.method_1197();
		if (playerTeamName.equals(entry.teamName())) return true;

		return false;
	}
}
