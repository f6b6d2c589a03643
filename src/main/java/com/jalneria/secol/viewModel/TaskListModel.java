package com.jalneria.secol.viewModel;

/**
 * One tile of the work tab.
 */
public class TaskListModel {
    /**
     * Drawable resource of the tile icon.
     */
    public int TaskIcon;
    public String TaskKey;
    public String TaskName;
    /**
     * Second line under the name; hidden when empty.
     */
    public String TaskAliasName;
    public boolean ShowDemoText;
    /**
     * The badge shows only when ShowTip is true and TipText is not null; an empty TipText shows a
     * dot.
     */
    public boolean ShowTip;
    public String TipText;
}
