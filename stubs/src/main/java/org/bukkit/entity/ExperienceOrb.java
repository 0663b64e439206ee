// Stand-in for Bukkit's ExperienceOrb.
package org.bukkit.entity;

public class ExperienceOrb extends Entity {
}
