// Stand-in for the Getui push SDK's random numbers: a random positive number of at most the given digits.
package com.igexin.base.util;

import java.security.SecureRandom;

public class RandomUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static int getRandomInt(int digits) {
        int bound = 1;
        for (int i = 0; i < Math.min(digits, 9); i++) {
            bound *= 10;
        }
        return 1 + RANDOM.nextInt(bound - 1);
    }
}
