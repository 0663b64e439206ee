// Stand-in for Bukkit's HumanEntity: the type an inventory click names; Player holds the rest.
package org.bukkit.entity;

public class HumanEntity extends Entity {
}
