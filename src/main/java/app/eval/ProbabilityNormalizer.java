package app.eval;

/** Turns summed log-odds contributions into the two class probabilities (female, male). */
public final class ProbabilityNormalizer {
    private ProbabilityNormalizer() {
    }

    public static double[] normalize(double[] logOdds) {
        double sum = 0;
        for (double each : logOdds) {
            sum += each;
        }
        double male = 1.0 / (1.0 + Math.exp(-sum));
        return new double[]{1.0 - male, male};
    }
}
