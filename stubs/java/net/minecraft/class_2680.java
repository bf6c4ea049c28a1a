// Stand-in for Minecraft 1.20.1's BlockState (class_2680): the stand-in has no blocks, so a state
// carries nothing.
package net.minecraft;

public class class_2680 {
}
