/*
 * Generates randomised particles from an EmitterConfig and writes each one as a 25-float record
 * into a ring buffer. Each record is uploaded to the owner's VertexBuffer as soon as it is filled.
 * addParticles fills a ParticleBatch and takes its direction from a random 3-D rotation; emit
 * fills a ParticleBuffer and draws a 2-D angle and speed instead. Both wrap the write slot at
 * capacity, stop the drawable count at capacity and pick a texture index from cumulative
 * thresholds. The random, rotation and direction fields are scratch state reused by every call.
 */
package graphics.particle;

import android.graphics.Color;
import android.opengl.Matrix;

import app.render.geometry.Point3D;
import app.render.geometry.Vector3;
import graphics.geometry.Point3;
import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ParticleEmitter {
	public final Random random;
	/**
	 * With w = 0, multiplyMV only rotates this vector, so its length stays 0.5.
	 */
	public final float[] baseDirection;
	public final float[] rotation;
	public final float[] direction;
	public final EmitterConfig config;

	public ParticleEmitter(EmitterConfig staticFeatures) {
		if (staticFeatures == null) {
			Intrinsics.checkParameterIsNotNull(staticFeatures, "staticFeatures");
			throw null;
		}

		config = staticFeatures;
		baseDirection = new float[]{ 0.f, 0.f, 0.5f, 0.f };
		random = new Random();
		direction = new float[4];
		rotation = new float[16];
	}

	public final void addParticles(ParticleBatch particleSystem, float startTime, int baseColor, float alpha, Vector3 position, int count, Point3D acceleration) {
		// Each null check throws from checkParameterIsNotNull, so the throw null lines are not
		// reached.
		if (particleSystem == null) {
			Intrinsics.checkParameterIsNotNull(particleSystem, "particleSystem");
			throw null;
		}

		if (position == null) {
			Intrinsics.checkParameterIsNotNull(position, "position");
			throw null;
		}

		if (acceleration == null) {
			Intrinsics.checkParameterIsNotNull(acceleration, "acceleration");
			throw null;
		}

		// A count of 0 or less adds nothing.
		for (int i = 0; i < count; i++) {
			// Each axis gets a random angle in degrees within half of rotationRange either way; 90
			// gives -45 to 45.
			Matrix.setRotateEulerM(
					rotation, 0,
					(random.nextFloat() - 0.5f) * config.rotationRange,
					(random.nextFloat() - 0.5f) * config.rotationRange,
					(random.nextFloat() - 0.5f) * config.rotationRange);
			Matrix.multiplyMV(
					direction, 0,
					rotation, 0,
					baseDirection, 0);

			// Lies in [minLife, minLife + lifeRange).
			float fullLife = config.minLife + random.nextFloat() * config.lifeRange;

			// x and y scale the rotated direction by this life, so longer-lived particles get a
			// longer offset.
			final float x = direction[0] * fullLife;
			final float y = direction[1] * fullLife;
			final float z = direction[2];

			// Velocity uses the longest possible life, not fullLife: minLife 1, lifeRange 2 and
			// acceleration.x 0.1 give vX = 0.3.
			final float vX = (config.minLife + config.lifeRange) * acceleration.x;
			final float vY = (config.minLife + config.lifeRange) * acceleration.y;
			final float vZ = acceleration.z;

			// From here direction and rotation are local floats that hide the array fields of the
			// same names, which were read above.
			final float direction = config.velocityScale * startTime; // particle direction
			// A random value is drawn only when spinRange is positive, so the config changes which
			// random values the later fields receive.
			final float spin = config.spinRange // particle spin
					> 0.f ? config.spinRange * random.nextFloat() : 0.f;
			final float rotation = config.randomRotation ?
					random.nextFloat() * 360.0F : 0.f; // particle rotation
			final float additive = config.additive ? 1.f : 0.f; // particle additive factor

			final float particleAlpha = config.alpha;
			final float particleSize = config.sizeRange * random.nextFloat();
			// nextInt(40) gives 0..39, so life runs from 10 to 49 times lifeScale.
			final float particleLife = (10 + random.nextInt(40)) * config.lifeScale;

			final float particleGlow = config.glow;
			final float particleSV = random.nextFloat();
			final float particleTileX = config.tileX;
			final float particleTileY = config.tileY;
			final float particleRand = random.nextFloat();

			// Picks the first j whose threshold is at least the draw: with {0.5, 0.8, 1.0}, a draw
			// of 0.6 picks 1. An empty array, or a draw above every threshold, leaves 0.
			float[] freq = config.textureFrequency;
			Intrinsics.checkExpressionValueIsNotNull(freq, "staticFeatures.textureFrequency");
			int length = freq.length;
			int textureIndex = 0;

			for (int j = 0; j < length; j++) {
				if (particleRand <= config.textureFrequency[j]) {
					textureIndex = j;
					break;
				}
			}

			// f is where this record starts. With capacity 3, records land in slots 0, 1, 2, 0 and
			// drawCount goes 1, 2, 3, 3.
			int f = particleSystem.writeIndex * 25; // i get the current index and increment for the next iteration
			particleSystem.writeIndex++;

			if (particleSystem.drawCount < particleSystem.capacity)
				particleSystem.drawCount++;

			if (particleSystem.writeIndex == particleSystem.capacity)
				particleSystem.writeIndex = 0;

			// Record layout: position, texture index, RGB, size, direction, x, y, 0, vX, vY, 0,
			// alpha, rotation, spin, additive, config alpha, life, glow, random value, tileX,
			// tileY.
			particleSystem.data[f++] = position.x;
			particleSystem.data[f++] = position.y;
			particleSystem.data[f++] = position.z;
			particleSystem.data[f++] = (float) textureIndex;
			// Channels of 0..255 become 0..1, so 0xFF8000 gives red 1, green about 0.502 and blue
			// 0.
			particleSystem.data[f++] = (float) Color.red(baseColor) / 255.f;
			particleSystem.data[f++] = (float) Color.green(baseColor) / 255.f;
			particleSystem.data[f++] = (float) Color.blue(baseColor) / 255.f;
			particleSystem.data[f++] = particleSize;
			particleSystem.data[f++] = direction;
			particleSystem.data[f++] = x;
			particleSystem.data[f++] = y;
			particleSystem.data[f++] = 0.f;
			particleSystem.data[f++] = vX;
			particleSystem.data[f++] = vY;
			particleSystem.data[f++] = 0.f;
			particleSystem.data[f++] = alpha;
			particleSystem.data[f++] = rotation;
			particleSystem.data[f++] = spin;
			particleSystem.data[f++] = additive;
			particleSystem.data[f++] = particleAlpha;
			particleSystem.data[f++] = particleLife;
			particleSystem.data[f++] = particleGlow;
			particleSystem.data[f++] = particleSV;
			particleSystem.data[f++] = particleTileX;
			particleSystem.data[f++] = particleTileY;

			// f has moved past the record, so f - 25 is its start and only those 25 floats are
			// uploaded.
			particleSystem.buffer.update(particleSystem.data, f - 25, 25);
			// Counts particles for the batch's IndexPool until its next acquire or release.
			particleSystem.indexPool.increment();
		}
	}

	/**
	 * Emits count particles at position into the buffer, 25 floats each: position (3), start time,
	 * colour (red, green, blue from baseColor; the fourth float is the texture index chosen with
	 * config.color), size on screen, direction (3), the stroke's movement (3), lifetime, spin,
	 * gravity, start angle, angle spread, speed spread, spin spread, drag, start scale, end scale.
	 * Each particle leaves at config.angle give or take half the angle spread, at a random speed
	 * below config.speedSpread, and faces that way.
	 */
	public final void emit(ParticleBuffer buffer, float size, int baseColor, float time, Point3 position, int count, Vector3 movement) {
		for (int i = 0; i < count; i++) {
			// Degrees within half of angleSpread of config.angle: angle 90 with spread 60 gives 60
			// to 120.
			float angle = config.angle + (random.nextFloat() - 0.5f) * config.angleSpread;
			double radians = Math.toRadians(angle);
			// Ranges from 0 up to speedSpread.
			float speed = random.nextFloat() * config.speedSpread;
			float spin = config.spin + (random.nextFloat() - 0.5f) * config.spinSpread;

			// config.color is read as thresholds the same way as textureFrequency above.
			float pick = random.nextFloat();
			int textureIndex = 0;
			for (int j = 0; j < config.color.length; j++) {
				if (pick <= config.color[j]) {
					textureIndex = j;
					break;
				}
			}

			// bufferedCount is the next slot and wraps to 0 at capacity, and activeCount stops at
			// capacity. batches.pending grows by one per particle with no cap.
			int f = buffer.bufferedCount * ParticleBuffer.FLOATS_PER_PARTICLE;
			buffer.bufferedCount++;
			if (buffer.bufferedCount == buffer.capacity)
				buffer.bufferedCount = 0;
			if (buffer.activeCount < buffer.capacity)
				buffer.activeCount++;
			buffer.batches.pending++;

			float[] d = buffer.data;
			int start = f;
			d[f++] = position.x;
			d[f++] = position.y;
			d[f++] = position.z;
			d[f++] = time;
			d[f++] = (float) Color.red(baseColor) / 255.f;
			d[f++] = (float) Color.green(baseColor) / 255.f;
			d[f++] = (float) Color.blue(baseColor) / 255.f;
			d[f++] = (float) textureIndex;
			d[f++] = size * config.zoom;
			// Velocity comes from angle and speed: 90 degrees at speed 2 gives about (0, 2).
			d[f++] = (float) Math.cos(radians) * speed;
			d[f++] = (float) Math.sin(radians) * speed;
			d[f++] = 0.f;
			d[f++] = movement.x;
			d[f++] = movement.y;
			d[f++] = movement.z;
			d[f++] = config.lifetime;
			d[f++] = spin;
			d[f++] = config.gravity;
			d[f++] = angle;
			d[f++] = config.angleSpread;
			d[f++] = config.speedSpread;
			d[f++] = config.spinSpread;
			d[f++] = config.drag;
			d[f++] = config.startScale;
			d[f++] = config.endScale;
			// start keeps the record's first float because f has moved past it.
			buffer.attributes.update(d, start, ParticleBuffer.FLOATS_PER_PARTICLE);
		}
	}
}
