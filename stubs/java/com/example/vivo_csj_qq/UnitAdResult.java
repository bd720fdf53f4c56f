package com.example.vivo_csj_qq;

/**
 * Stand-in for the channel's back-to-game ad result (outside code).
 */
public class UnitAdResult {
}
