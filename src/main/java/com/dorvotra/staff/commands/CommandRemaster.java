/*
 * Declares no members, so it holds no state and adds no behavior.
 */
package com.dorvotra.staff.commands;

public class CommandRemaster {

}
