// Stand-in for a UI update controller (controllers): counts updates.
package controllers;

public class UpdateController {
    public int updates;

    public void update() {
        updates++;
    }
}
