/*
 * Holds a path into nested plist dictionaries as a list of key segments and builds the paths the
 * mapper uses for each annotated field. The static resolve methods append an annotation's optional
 * path, and for dictionaries also its name, to the current path; lookup then walks a root
 * dictionary along the segments.
 */
package app.plist;

import app.plist.types.PlistDict;
import annotation.ArrayField;
import annotation.DictionaryField;
import annotation.PropertyField;
import annotation.QuasiArrayField;
import annotation.QuasiMapField;

import app.util3.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlistPath {

	/**
	 * String segments, from the outermost key inward; an empty list is the root.
	 */
	public final List elements = new ArrayList();

	public static List splitPath(String path) {
		return splitPathBy(path, "/");
	}

	public static List splitPathBy(String path, String separator) {
		if (StringUtils.isEmpty(path)) {
			return new ArrayList();
		}
		// String.split treats the separator as a regular expression and drops trailing empty
		// parts, so "a/b/" gives [a, b] while "/a" gives ["", a].
		return Arrays.asList(path.split(separator));
	}

	public static PlistPath resolveDictionary(DictionaryField ann, PlistPath path) {
		PlistPath temp = path;
		if (!StringUtils.isEmpty(ann.path())) {
			temp = path.child(ann.path());
		}
		// The name is the last segment because the nested object is populated from inside that
		// dictionary; for example, path [r], ann.path "x/y" and name "cfg" give [r, x, y, cfg].
		temp = temp.child(ann.name());
		return temp;
	}

	public static PlistPath resolveArray(ArrayField ann, PlistPath path) {
		// Other field kinds resolve only to the parent; the resolver looks the name up there.
		if (!StringUtils.isEmpty(ann.path()))return path.child(ann.path());
		return path;
	}

	public static PlistPath resolveDictionaryParent(DictionaryField ann, PlistPath path) {
		if (!StringUtils.isEmpty(ann.path())){  
			return path.child(ann.path());
		}
		return path;
	}

	public static PlistPath resolveProperty(PropertyField ann, PlistPath path) {
		if (!StringUtils.isEmpty(ann.path())){ 
			return path.child(ann.path());
		}
		return path;
	}

	public static PlistPath resolveQuasiArray(QuasiArrayField ann, PlistPath path) {
		if (!StringUtils.isEmpty(ann.path())){
			return path.child(ann.path());
		}
		return path;
	}

	public static PlistPath resolveQuasiMap(QuasiMapField ann, PlistPath path) {
		if (!StringUtils.isEmpty(ann.path())){
			return path.child(ann.path());
		}
		return path;
	} 

	public PlistPath(String path) {
		this(path, "/");
	}

	public PlistPath(String path, String separator) {
		this(splitPathBy(path, separator));
	}

	public PlistPath(List elements) {
		this.elements.addAll(elements);
	}

	public PlistDict lookup(PlistDict dict) {
		return walk(dict, this.elements);
	}

	// stops at the first missing element and returns the dictionary reached so far
	public final PlistDict walk(PlistDict dict, List path) {
		PlistDict temp = dict;

		for (String item : (List<String>) path) {
			if (temp != null && temp.containsKey(item)) {
				// Each segment's value is cast to PlistDict, so every intermediate element must be
				// a dictionary.
				temp = (PlistDict) temp.objectForKey(item);
			} else {
				System.out.println("Couldn't find path element: " + item + " in path: " + StringUtils.concatStringsWithSeparator(this.elements, "/"));
				break;
			}
		}
		return temp;
	}

	public PlistPath child(String element) {
		if (StringUtils.isEmpty(element)) {
			return new PlistPath(this.elements);
		}
		final List newElements = new ArrayList(this.elements);
		// The element is split on "/", so child("a/b") adds two segments.
		newElements.addAll(splitPath(element));
		return new PlistPath(newElements);
	}

	@Override
	public String toString() {
		return "Path { " + StringUtils.concatStringsWithSeparator(this.elements, "/") + " }";
	}

}
