/*
 * Final holder class for constants; it declares no members.
 */
package com.ralvalix.jkezt.nozzle;

public final class NozzleConstants {
}
