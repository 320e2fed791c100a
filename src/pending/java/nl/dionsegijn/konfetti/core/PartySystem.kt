/*
 * Runs one confetti party frame by frame. While c is true, each render call advances the emitter
 * state in d and spawns one particle per whole spawn interval that has passed. It then moves,
 * ages, fades and rotates every particle in e, drops the faded ones and returns the visible ones
 * as RenderParticle values. deltaT is in seconds, while elapsedMillis, durationMillis and lifespan
 * are in milliseconds.
 */
package nl.dionsegijn.konfetti.core

import android.content.res.Resources
import android.graphics.Rect
import emitting.Particle
import org.gallarel.android.sdk.api.session.Session
import partymodels.Party
import partymodels.RenderParticle
import shapes.Shape
import shapes.Vector2

class PartySystem(val party: Party) {

    val b = System.currentTimeMillis()
    /**
     * c gates only spawning: when it is false, particles already in e keep updating until they
     * fade.
     */
    var c = true
    var d = Session(party.emitterTiming, Resources.getSystem().displayMetrics.density)
    /**
     * Live particles persist here between render calls, and each call prunes those whose alpha
     * reached 0.
     */
    val e = arrayListOf<Particle>()

    // True once emitting is over (or switched off) and no particle is left
    fun a() = (d.timing.durationMillis > 0L && d.elapsedMillis >= d.timing.durationMillis && e.size == 0) || (!c && e.size == 0)

    fun render(deltaT: Float, drawArea: Rect): List<RenderParticle> {
        if (c) {
            val state = d

            // Update timer and calculate how many particles need to spawn
            state.spawnTimer += deltaT

            val emitterTimeInMillis = state.timing.durationMillis
            val durationInSeconds = emitterTimeInMillis / 1000f

            // If the first frame is longer than the whole emitter duration, the spawn timer is
            // clamped to that duration. For example, with a 500 ms duration and a first deltaT of
            // 0.8 s, spawnTimer becomes 0.5.
            if (state.elapsedMillis == 0f && deltaT > durationInSeconds) {
                state.spawnTimer = durationInSeconds
            }

            // Nothing spawns until a full interval has accumulated, or once a nonzero duration has
            // elapsed. A durationMillis of 0 never ends spawning by time.
            val created: List<Particle> = if (state.spawnTimer < state.timing.spawnInterval ||
                (emitterTimeInMillis != 0L && state.elapsedMillis >= emitterTimeInMillis.toFloat())
            ) {
                emptyList()
            } else {
                // The number of whole intervals gives the count to spawn. For example, spawnTimer
                // 0.05 with interval 0.02 spawns 2 particles.
                val amount = (state.spawnTimer / state.timing.spawnInterval).toInt()
                val particleListToAdd = ArrayList<Particle>(amount.coerceAtLeast(0))

                for (i in 1..amount) {

                    // Pick a random size from the list.
                    val size = party.sizes[state.random.nextInt(party.sizes.size)]

                    // Generate random location based on boundaries of drawArea
                    val location = state.randomPosition(party.position, drawArea).let {
                        Vector2(it.x, it.y)
                    }

                    // Create particle variables
                    val sizeInDp = size.sizeInDp * state.density
                    // Mass varies upward from the base by up to massVariance of it. For example,
                    // mass 5 with variance 0.2 gives a value in 5 to 6.
                    val mass = size.mass + state.random.nextFloat() * size.massVariance * size.mass

                    // Generate a random shape and create a copy so each particle has it's own instance
                    val shape = party.shapes[state.random.nextInt(party.shapes.size)].let {
                        when (it) {
                            is Shape.Drawable -> {
                                // A mutated copy from the constant state keeps per-particle
                                // changes off the shared drawable. Without a constant state, the
                                // original drawable is shared.
                                with(it.drawable.constantState?.newDrawable()?.mutate() ?: it.drawable) {
                                    Shape.Drawable(
                                        drawable = this, tint = it.tint
                                    )
                                }
                            }
                            else -> it
                        }
                    }

                    val color = party.colors[state.random.nextInt(party.colors.size)]
                    val timeToLive = party.timeToLive
                    val fadeOut = party.fadeOut

                    // Calculate the speed of the system
                    val speed = party.maxSpeed.let { if (it == -1f) party.speed else party.speed + (it - party.speed) * state.random.nextFloat() }

                    // Calculate the degree of the system
                    val degree = party.angle.let {
                        if (party.spread != 0) {
                            // The angle is drawn uniformly across spread centred on angle, and
                            // integer halving applies. For example, angle 90 with spread 45 gives
                            // 68 plus up to 44, so 68 to 112.
                            it - (party.spread / 2) + state.random.nextDouble() * (it + party.spread / 2 - (it - party.spread / 2))
                        } else {
                            it.toDouble()
                        }
                    }
                    val radDegree = Math.toRadians(degree)
                    val vx = kotlin.math.cos(radDegree).toFloat() * speed
                    val vy = kotlin.math.sin(radDegree).toFloat() * speed
                    val velocity = Vector2(vx, vy)

                    val damping = party.damping

                    val rotationSpeed = party.rotation.let {
                        if (!it.enabled) {
                            0f
                        } else {
                            // The value is drawn uniformly within speed plus or minus variance
                            // times speed. For example, speed 1 with variance 0.5 gives 0.5 to
                            // 1.5.
                            val randomized = it.variance * it.speed * (state.random.nextFloat() * 2f - 1f) + it.speed
                            randomized
                        }
                    }

                    val rotationSpeed2D = rotationSpeed * party.rotation.multiplier2D

                    // The 3D rotation draws its own random value, so it is independent of the 2D
                    // speed above.
                    val rotationSpeed3D = party.rotation.let {
                        if (!it.enabled) {
                            0f
                        } else {
                            val randomized = it.variance * it.speed * (state.random.nextFloat() * 2f - 1f) + it.speed
                            randomized
                        }
                    } * party.rotation.multiplier3D

                    val particle = Particle(
                        location,
                        color,
                        sizeInDp,
                        mass,
                        shape,
                        timeToLive,
                        fadeOut,
                        velocity,
                        damping,
                        rotationSpeed3D,
                        rotationSpeed2D,
                        state.density,
                    )

                    particleListToAdd.add(particle)
                }

                // Modulus of the passed timestamp
                state.spawnTimer %= state.timing.spawnInterval

                particleListToAdd
            }

            // Add timestamp
            state.elapsedMillis += deltaT * 1000f

            e.addAll(created)
        }

        for (particle in e) {
            particle.acceleration.let {
                // Gravity scaled by the inverse of mass is added to the acceleration on every
                // frame, so the acceleration keeps growing.
                val dt = (1f / particle.mass)
                it.x += particle.gravity.x * dt
                it.y += particle.gravity.y * dt
            }
            // Particles that fell below the draw area are hidden and not moved any further
            if (particle.location.y > drawArea.height()) {
                particle.alpha = 0
                continue
            }
            particle.velocity.let {
                it.x += particle.acceleration.x
                it.y += particle.acceleration.y
            }
            particle.velocity.let {
                it.x *= particle.damping
                it.y *= particle.damping
            }
            // The movement step scales with timeScale and pixel density as well as with frame
            // time.
            val dt = particle.timeScale * deltaT * particle.pixelDensity
            particle.location.let {
                it.x += particle.velocity.x * dt
                it.y += particle.velocity.y * dt
            }
            particle.lifespan -= (1000f * deltaT).toLong()
            if (particle.lifespan <= 0) {
                if (particle.fadeOut) {
                    // Alpha drops by a truncated integer step and is clamped at 0, which lets the
                    // removal below drop the particle.
                    particle.alpha -= (deltaT * 5f * particle.timeScale).toInt()
                    if (particle.alpha < 0) {
                        particle.alpha = 0
                    }
                } else {
                    particle.alpha = 0
                }
            }
            particle.rotation += particle.rotationSpeed2D * deltaT * particle.timeScale
            if (particle.rotation >= 360f) {
                // Rotation restarts at 0 once it reaches 360 degrees.
                particle.rotation = 0f
            }
            particle.rotationWidth -= kotlin.math.abs(particle.rotationSpeed3D) * deltaT * particle.timeScale
            if (particle.rotationWidth < 0) {
                // rotationWidth counts down from width and restarts at width. scaleX therefore
                // goes 1, 0, 1 over a cycle: it is 0 when rotationWidth is half of width.
                particle.rotationWidth = particle.width
            }
            particle.scaleX = kotlin.math.abs(particle.rotationWidth / particle.width - 0.5f) * 2
            particle.alphaColor =
                (particle.alpha shl 24) or (particle.color and 0x00FFFFFF)
            // Particles outside drawArea stay in e but are not returned.
            particle.visible = drawArea.let {
                it.contains(particle.location.x.toInt(), particle.location.y.toInt())
            }
        }

        // Drop particles that have fully faded out
        e.removeAll { it.alpha <= 0 }

        // Width is passed as both width and height, so every particle is drawn square before
        // scaleX applies.
        return e.filter { it.visible }.map {
            RenderParticle(it.location.x, it.location.y, it.width, it.width, it.alphaColor, it.rotation, it.scaleX, it.shape, it.alpha)
        }
    }
}
