/*
 * Closed-form damped spring stepping: given a position, velocity and elapsed milliseconds, it
 * returns the position and velocity after that time relative to finalPosition. The roots or damped
 * frequency are derived once, on the first sample, so stiffness, dampingRatio and finalPosition
 * must be set before then. Results are written into one shared output object that each call
 * overwrites.
 */
package app.animation2;

import com.braze.j2_2;

public final class SpringSimulation {
    /**
     * Stopping thresholds for distance to target and for speed, read by the frame callback; this
     * class does not assign them.
     */
    public double valueThreshold;
    public double velocityThreshold;
    public double dampedFrequency;
    public double dampingRatio;
    public double finalPosition;
    public boolean initialized;
    public final DecayAnimation outputState;
    public double overdampedRootA;
    public double overdampedRootB;
    /**
     * Used in the formulas as the undamped angular frequency; the default sqrt(1500) is about
     * 38.73 per second.
     */
    public double stiffness;

    public SpringSimulation() {
        this.stiffness = Math.sqrt(1500.0f);
        this.dampingRatio = 0.5d;
        this.initialized = false;
        // Double.MAX_VALUE marks the target as unset; sampling in that state reports an error and
        // returns null.
        this.finalPosition = Double.MAX_VALUE;
        this.outputState = new DecayAnimation();
    }

    public SpringSimulation(float finalPositionIn) {
        this.stiffness = Math.sqrt(1500.0f);
        this.dampingRatio = 0.5d;
        this.initialized = false;
        this.outputState = new DecayAnimation();
        this.finalPosition = finalPositionIn;
    }

    public final DecayAnimation sampleAt(double position, double velocity, long deltaMillis) {
        if (!this.initialized) {
            if (this.finalPosition != Double.MAX_VALUE) {
                double ratio = this.dampingRatio;
                // Overdamped: two real negative roots, -ratio*w plus or minus w*sqrt(ratio^2 - 1).
                if (ratio > 1.0d) {
                    double frequency = this.stiffness;
                    this.overdampedRootA = ((-ratio) * frequency) + (Math.sqrt((ratio * ratio) - 1.0d) * frequency);
                    double ratioB = this.dampingRatio;
                    double frequencyB = this.stiffness;
                    this.overdampedRootB = ((-ratioB) * frequencyB) - (Math.sqrt((ratioB * ratioB) - 1.0d) * frequencyB);
                } else if (ratio >= 0.0d && ratio < 1.0d) {
                    double frequency = this.stiffness;
                    // Underdamped: with the default ratio 0.5 and w about 38.73, the damped
                    // frequency is about 0.866 * 38.73, roughly 33.54 rad/s. A ratio of exactly 1
                    // needs no precomputed value.
                    this.dampedFrequency = Math.sqrt(1.0d - (ratio * ratio)) * frequency;
                }
                this.initialized = true;
            } else {
                j2_2.b("Error: Final position of the spring must be set before the animation starts");
                return null;
            }
        }
        double seconds = deltaMillis / 1000.0d;
        // Every case solves for the displacement from the target and adds the target back at the
        // end.
        double displacement = position - this.finalPosition;
        double ratio = this.dampingRatio;
        double newDisplacement;
        double newVelocity;
        if (ratio > 1.0d) {
            double rootB = this.overdampedRootB;
            // The coefficients make the sum of the two exponentials match the starting
            // displacement and velocity at time zero.
            double coefficientA = ((rootB * displacement) - velocity) / (rootB - this.overdampedRootA);
            double coefficientB = displacement - coefficientA;
            double termB = Math.pow(2.718281828459045d, rootB * seconds) * coefficientB;
            newDisplacement = Math.pow(2.718281828459045d, this.overdampedRootA * seconds) * coefficientA + termB;
            double rootB1 = this.overdampedRootB;
            double velocityB = Math.pow(2.718281828459045d, rootB1 * seconds) * (coefficientB * rootB1);
            double rootA = this.overdampedRootA;
            newVelocity = Math.pow(2.718281828459045d, rootA * seconds) * (coefficientA * rootA) + velocityB;
        } else if (ratio == 1.0d) {
            double frequency = this.stiffness;
            // Critically damped: x(t) = (x0 + (w*x0 + v0)*t) * e^(-w*t), and the velocity is its
            // derivative.
            double slope = (frequency * displacement) + velocity;
            double linear = (slope * seconds) + displacement;
            newDisplacement = Math.pow(2.718281828459045d, (-frequency) * seconds) * linear;
            double decayed = Math.pow(2.718281828459045d, (-this.stiffness) * seconds) * linear;
            double negativeFrequency = -this.stiffness;
            newVelocity = Math.pow(2.718281828459045d, negativeFrequency * seconds) * slope + decayed * negativeFrequency;
        } else {
            double inverseDampedFrequency = 1.0d / this.dampedFrequency;
            double frequency = this.stiffness;
            // Underdamped: x(t) = e^(-ratio*w*t) * (x0*cos(wd*t) + (ratio*w*x0 + v0)/wd *
            // sin(wd*t)); the velocity is the derivative, reusing the new displacement for the
            // envelope term.
            double sinCoefficient = ((ratio * frequency * displacement) + velocity) * inverseDampedFrequency;
            double envelope = Math.pow(2.718281828459045d, (-ratio) * frequency * seconds);
            double cosTerm = Math.cos(this.dampedFrequency * seconds) * displacement;
            newDisplacement = (Math.sin(this.dampedFrequency * seconds) * sinCoefficient + cosTerm) * envelope;
            double frequency1 = this.stiffness;
            double ratio1 = this.dampingRatio;
            double envelope1 = Math.pow(2.718281828459045d, (-ratio1) * frequency1 * seconds);
            double damped = this.dampedFrequency;
            double sinTerm = Math.sin(damped * seconds) * ((-damped) * displacement);
            double damped1 = this.dampedFrequency;
            newVelocity = (Math.cos(damped1 * seconds) * (sinCoefficient * damped1) + sinTerm) * envelope1 + (-frequency1) * newDisplacement * ratio1;
        }
        float value = (float) (newDisplacement + this.finalPosition);
        DecayAnimation decayAnimation = this.outputState;
        // threshold carries the new position and friction the new velocity; the same instance is
        // returned on every call.
        decayAnimation.threshold = value;
        decayAnimation.friction = (float) newVelocity;
        return decayAnimation;
    }
}
