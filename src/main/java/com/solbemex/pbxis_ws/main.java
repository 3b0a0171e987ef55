/*
 * Loads a Clojure namespace when the class initializes, then resolves each Object method and main
 * through Vars read on every call. Rebinding one of those functions therefore changes behaviour
 * without reloading the class.
 */
package com.solbemex.pbxis_ws;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Delegates to the functions of the Clojure namespace com.solbemex.pbxis-ws.main,
 * falling back to the Object behaviour when a function is not bound.
 */
public class main {

/**
 * These initializers run before the static load block, so each Var is interned first and becomes
 * bound only if the loaded namespace defines it.
 */
private static final Var mainVar = Var.internPrivate("com.solbemex.pbxis-ws.main", "-main");
private static final Var equalsVar = Var.internPrivate("com.solbemex.pbxis-ws.main", "-equals");
private static final Var toStringVar = Var.internPrivate("com.solbemex.pbxis-ws.main", "-toString");
private static final Var hashCodeVar = Var.internPrivate("com.solbemex.pbxis-ws.main", "-hashCode");
private static final Var cloneVar = Var.internPrivate("com.solbemex.pbxis-ws.main", "-clone");

static {
	((IFn)RT.var("clojure.core", "load")).invoke("/com/solbemex/pbxis_ws/main");
}


/**
 * The unchecked cast lets checked throwables from invoke propagate unwrapped and undeclared; the
 * return type only allows callers to write throw.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
	throw (T) e;
}

public Object clone() {
	try {
		Object v = cloneVar.isBound() ? cloneVar.get() : null;
		return v != null ? ((IFn)v).invoke(this) : super.clone();
	} catch (Throwable e) {
		throw rethrow(e);
	}
}

public int hashCode() {
	Object v = hashCodeVar.isBound() ? hashCodeVar.get() : null;
	// The bound function must return a Number; a long result is truncated by intValue.
	return v != null ? ((Number)((IFn)v).invoke(this)).intValue() : super.hashCode();
}

public String toString() {
	Object v = toStringVar.isBound() ? toStringVar.get() : null;
	return v != null ? (String)((IFn)v).invoke(this) : super.toString();
}

public boolean equals(Object other) {
	Object v = equalsVar.isBound() ? equalsVar.get() : null;
	return v != null ? ((Boolean)((IFn)v).invoke(this, other)).booleanValue() : super.equals(other);
}

public static void main(String[] args) {
     Object v = mainVar.isBound() ? mainVar.get() : null;
     if(v != null)
         ((IFn)v).applyTo(RT.seq(args));
     else
         throw new UnsupportedOperationException("com.solbemex.pbxis-ws.main/-main not defined");
}

}
