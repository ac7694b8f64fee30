// Stand-in for the Haxe NME host's HaxeObject (org.haxe.nme), a handle to an object of the Haxe game that Java
// calls back; no registry serves it. A plain stand-in: there is no Haxe engine here, so a call reaches no game
// code and returns null (a test may subclass it to see the calls).
package org.haxe.nme;

public class HaxeObject {

    public Object call(String function, Object[] args) {
        return null;
    }
}
