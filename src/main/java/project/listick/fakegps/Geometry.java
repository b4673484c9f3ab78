package project.listick.fakegps;

public class Geometry {

    public static class Speed {
        // 1 km/h is 1000 m in 3600 s.
        public static double kphToMps(double kph) {
            return kph / 3.6d;
        }

        // 1 mph is exactly 0.44704 m/s.
        public static double mphToMps(double mph) {
            return mph * 0.44704d;
        }
    }
}
