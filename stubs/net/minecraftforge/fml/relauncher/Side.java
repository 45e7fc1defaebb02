// Stand-in for Forge's side enum.
package net.minecraftforge.fml.relauncher;

public enum Side { CLIENT, SERVER }
