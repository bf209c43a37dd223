// Stands in for the host's BlendFunction: how a drawn colour mixes with what is there.
package com.mojang.blaze3d.pipeline;

public enum BlendFunction {
    TRANSLUCENT,
    ADDITIVE,
    LIGHTNING
}
