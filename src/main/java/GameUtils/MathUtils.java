package GameUtils;

import java.util.Random;

public class MathUtils {
	static Random random = new Random();

	// from min up to max
	public static int ranNumInt(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}
}
