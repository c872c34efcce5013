/*
 * Stand-in for the video player library's orientation setting (com.thefinestartist.ytpa), which
 * no registry serves.
 */
package com.thefinestartist.ytpa.enums;

/**
 * The library's Orientation has more values than AUTO, which alone is kept here.
 */
public enum Orientation {
    AUTO
}
