// Stand-in for the Bukkit API: a place in a world.
package org.bukkit;

import java.math.BigDecimal;

public record Location(String world, double x, double y, double z, float yaw, float pitch) {
    @Override
    public String toString() {
        return world + " " + number(x) + " " + number(y) + " " + number(z);
    }

    private static String number(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
