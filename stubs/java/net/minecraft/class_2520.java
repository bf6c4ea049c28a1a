// Stand-in for Minecraft 1.20.1's NbtElement (class_2520): what a compound can hold.
package net.minecraft;

public interface class_2520 {
}
