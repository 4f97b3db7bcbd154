/*
 * Stand-in for Huawei Mobile Services' player extra info (only the type is used).
 */
package com.huawei.hms.jos.games.player;

public class PlayerExtraInfo {
}
