/*
 * Fills a Java object from a plist dictionary by reflection. populateFields walks the object's
 * class and its superclasses, and applyAnnotation sends each recognized field annotation to a
 * parse method: scalar properties, nested dictionaries, arrays, dictionaries read as lists
 * (quasi-arrays) and dictionaries read as maps (quasi-maps). Every lookup goes through the shared
 * key resolver, using a PlistPath built from the current path plus the annotation's optional path.
 * Nested dictionary fields reuse the same resolver at a deeper path, while array and quasi
 * elements that are dictionaries are mapped by a fresh mapper rooted at the element. Each
 * annotation's required flag decides whether a field failure is rethrown as PlistParseException or
 * printed and skipped; its strict flag does the same for single collection elements.
 */
package app.plist;

import ch.nth.simpleplist.parser.PlistParseException;

import app.adapter.AdapterRegistry;
import app.util3.CollectionFactory;
import app.util3.MapFactory;
import app.util3.ReflectionUtils;
import app.plist.types.PlistArray;
import app.plist.types.PlistDict;
import app.plist.types.PlistValue;
import annotation.ArrayField;
import annotation.DictionaryField;
import annotation.PropertyField;
import annotation.QuasiArrayField;
import annotation.QuasiMapField;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Class that knows how to build a tree of objects from a {@link PlistDict}.
 * The class is instantiated with the {@link PlistDict} (plist dictionary) that serves as the data
 * source for the Java Object, then it instantiates the Object using the
 * parseObject method.
 * 
 * The class will traverse the Java Object's fields and will try to fill all
 * those annotated with the appropriate annotations.
 * 
 * All the annotations helpful for this kind of work are described in the
 * annotation package.
 * 
 * Fields whose type has a registered TypeAdapter are filled through that
 * adapter.
 */

public class PlistMapper {

	/**
	 * Resolver shared by every field this mapper fills; nested dictionary fields are read through
	 * it at longer paths rather than through a new mapper.
	 */
	public final PlistKeyResolver parser;

	public PlistMapper(PlistDict plist) {
		// The mapper built here treats the given dictionary as the root, so an empty path
		// addresses the dictionary itself.
		this(new PlistKeyResolver(plist));
	}

	public PlistMapper(PlistKeyResolver parser) {
		this.parser = parser;
	}

	public void parseArray(Field field, ArrayField ann, Object object, PlistPath path) throws PlistParseException {		
		field.setAccessible(true);

		// Array paths only add the annotation's optional path; the array is then looked up by its
		// name under that parent.
		PlistPath pathTemp = PlistPath.resolveArray(ann, path);

		try {
			// Probe whose result is unused; it only reports a missing array. For an optional field
			// the second lookup below fails again and ends in the parse-error catch, so the field
			// keeps its current value.
			parser.getArray(ann.name(), pathTemp);
		} catch (PlistParseException e) {
			if (ann.required()) {
				throw new PlistParseException("[Array Missing] at " + path + " for " + ann + " " + e.getMessage(), e);
			} else {
				System.out.println("[Array Missing]\n at " + path + "\n for " + ann + " " + e.getMessage());
			}
		}

		try {
			// CollectionFactory picks the collection from the field; the list is filled completely
			// and assigned only at the end, so any exception reaching the outer catches leaves the
			// field untouched.
			final Collection list = CollectionFactory.getInstance(field);
			final PlistArray array2 = parser.getArray(ann.name(), pathTemp);
			final Class<?> itemClass = ann.clazz();
			Object item = null;
			for (int i = 0; i < array2.count(); i++) {
				// Items are converted directly unless the annotation asks for dictionaries with a
				// concrete class; clazz Object.class always takes this branch and keeps the plain
				// converted value.
				if (!ann.dictionary() || itemClass == Object.class) {
					if (itemClass == Object.class) {
						item = array2.objectAtIndex(i).toJavaObject();
						list.add(item);
					} else {
						// A null result from AdapterRegistry.cast counts as a failed cast; a
						// strict annotation then aborts the whole array, otherwise only this
						// element is skipped.
						item = AdapterRegistry.cast(array2.objectAtIndex(i).toJavaObject(), itemClass);
						if (item != null) {
							list.add(item);
						} else {
							if (ann.strict()) {
								// This exception is caught by the outer PlistParseException catch,
								// so for an optional field one strict failure discards every
								// element read so far.
								throw new PlistParseException("[Array Parse Error - can't cast element #" + i + "] at " + path + " for " + ann);
							} else {
								System.out.println("[Skipping non-strict Array Element #" + i + " (can't cast)]\n at " + path + "\n for " + ann);
							}
						}
					}

				} else {
					PlistValue value = array2.objectAtIndex(i);
					if (value instanceof PlistDict) {
						PlistDict dict = (PlistDict) value;
						try {
							// Each dictionary element gets its own mapper with an empty path, so
							// the item class's field paths are relative to the element, not to
							// this plist.
							item = new PlistMapper(dict).parseObject(itemClass, new PlistPath(""));
							list.add(item);
						} catch (Exception e) {
							if (ann.strict()) {
								// Rethrown unchanged, then wrapped or printed by the outer catches
								// according to required.
								throw e;
							} else {
								System.out.println("[Skipping non-strict Array Element #" + i + "]\n at " + path + "\n for " + ann + " " + e.getMessage());
							}
						}
					} else {
						if (ann.strict()) {
							throw new PlistParseException("Array element #" + i + " at " + path + " for label " + ann.name() + " is not a dictionary!");

						} else {
							System.out.println("[Skipping non-strict Array Element #" + i + " (not a dictionary)]\n at " + path + "\n for " + ann);
						}
					}
				}
			}
			field.set(object, list);
		} catch (PlistParseException e) {
			if (ann.required()) {
				throw new PlistParseException("[Array Parse Error] at " + path + " for " + ann + " " + e.getMessage(), e);
			} else {
				System.out.println("[Array Parse Error]\n at " + path + "\n for " + ann + " " + e.getMessage());
			}

		} catch (Exception e) {
			// Handles failures that are not parse exceptions, such as collection creation or the
			// reflective assignment.
			if (ann.required()) {
				throw new PlistParseException("Can't process array: " + ann.name() + " ; info: " + e.getMessage(), e);
			} else {
				System.out.println("Can't process array\n for " + ann.name() + " ; info: " + e.getMessage());
			}
		}
	}

	public void parseDictionary(final Field field, DictionaryField ann, Object object, PlistPath path) throws PlistParseException {
		Object nested = null;
		try {
			PlistPath dictParentPath = PlistPath.resolveDictionaryParent(ann, path);
			// parses the dictionary, checking to see if it exists before creating
			// an instance of it
			PlistDict dictionary = this.parser.getDict(ann.name(), dictParentPath);
			// The nested object is created from the field's declared type and assigned before it
			// is populated, so a population failure on an optional field leaves a partly filled
			// object in place.
			nested = ReflectionUtils.getInstance(field.getType());
			field.setAccessible(true);
			field.set(object, nested);
		} catch (PlistParseException e) {
			if (ann.required()) {
				throw new PlistParseException("[Dictionary Missing] at " + path + " for " + ann + " " + e.getMessage(), e);
			} else {
				System.out.println("[Dictionary Missing]\n at " + path + "\n for " + ann + " " + e.getMessage());
			}
		} catch (Exception e) {
			if (ann.required()) {
				throw new PlistParseException("Can't process dictionary at " + ann.name() + ", info: " + e.getMessage(), e);
			} else {
				System.out.println("Can't process dictionary\n at " + path + "\n for " + ann.name() + ", info: " + e.getMessage());
			}
		}

		try {
			// nested stays null when lookup or creation failed, so population is skipped.
			// Population uses this mapper's resolver with path plus ann.path plus ann.name; for
			// example, the root path with path "a" and name "cfg" gives [a, cfg].
			if (nested != null)
				populateFields(field.getType(), nested, PlistPath.resolveDictionary(ann, path));
		} catch (PlistParseException e) {
			if (ann.required()) {
				throw new PlistParseException("[Dictionary Parsing Error] at " + path + " for " + ann + " " + e.getMessage(), e);
			} else {
				System.out.println("[Dictionary Parsing Error]\n at " + path + "\n for " + ann + " " + e.getMessage());
			}
		}
	}

	public void parseProperty(final Field field, PropertyField ann, Object object, PlistPath path) throws PlistParseException {

		field.setAccessible(true);
		try {
			// The field's declared type chooses the resolver getter. The checks run in this order,
			// so an adapter is consulted only for types other than String, boolean, int, float,
			// double and their wrappers.
			if (field.getType() == String.class) {
				try {
					final String value = this.parser.getString(ann.name(), PlistPath.resolveProperty(ann, path));
					field.set(object, value);

				} catch (PlistParseException e) {
					if (ann.required()) {
						throw new PlistParseException("[Property] at " + path + " for " + ann + " " + e.getMessage(), e);
					} else {
						System.out.println("Can't process property\n at " + path + "\n for " + ann.name());
					}
				}

			} else if (field.getType() == boolean.class || field.getType() == Boolean.class) {
				try {
					// Only the boolean and numeric getters receive stringCompatibility; the
					// String, adapter and Object branches ignore it.
					final boolean value = this.parser.getBoolean(ann.name(), PlistPath.resolveProperty(ann, path), ann.stringCompatibility());
					field.set(object, value);
				} catch (PlistParseException e) {
					if (ann.required()) {
						throw new PlistParseException("[Property] at " + path + " for " + ann + " " + e.getMessage(), e);
					} else {
						System.out.println("Can't process property\n at " + path + "\n for " + ann.name());
					}
				}

			} else if (field.getType() == int.class || field.getType() == Integer.class) {
				try {
					final int value = this.parser.getInt(ann.name(), PlistPath.resolveProperty(ann, path), ann.stringCompatibility());
					field.set(object, value);
				} catch (PlistParseException e) {
					if (ann.required()) {
						throw new PlistParseException("[Property] at " + path + " for " + ann + " " + e.getMessage(), e);
					} else {
						System.out.println("Can't process property\n at " + path + "\n for " + ann.name());
					}
				}

			} else if (field.getType() == float.class || field.getType() == Float.class) {
				try {
					final float value = this.parser.getFloat(ann.name(), PlistPath.resolveProperty(ann, path), ann.stringCompatibility());
					field.set(object, value);
				} catch (PlistParseException e) {
					if (ann.required()) {
						throw new PlistParseException("[Property] at " + path + " for " + ann + " " + e.getMessage(), e);
					} else {
						System.out.println("Can't process property\n at " + path + "\n for " + ann.name());
					}
				}

			} else if (field.getType() == double.class || field.getType() == Double.class) {
				try {
					final double value = this.parser.getDouble(ann.name(), PlistPath.resolveProperty(ann, path), ann.stringCompatibility());
					field.set(object, value);
				} catch (PlistParseException e) {
					if (ann.required()) {
						throw new PlistParseException("[Property] at " + path + " for " + ann + " " + e.getMessage(), e);
					} else {
						System.out.println("Can't process property\n at " + path + "\n for " + ann.name());
					}
				}

			} else if (AdapterRegistry.hasAdapterFor(field.getType())) {			
				// A missing key is handled by the catch below like any other adapter failure.
				try {
					Object value = parser.getObject(ann.name(),  PlistPath.resolveProperty(ann, path));
					// The raw value is converted by the adapter registered for the field type. Any
					// exception here, including a missing key or a rejected assignment, is handled
					// by this catch rather than the outer one.
					field.set(object, AdapterRegistry.cast(value, field.getType()));
				} catch (Exception e) {
					if (ann.required()) {
						throw new PlistParseException("[Property TypeAdapter failed] at " + path + " for " + ann + " " + e.getMessage(), e);
					} else {
						System.out.println("Can't process property with TypeAdapters\n at " + path + "\n for " + ann.name());
					}
				}

			} else if (field.getType() == Object.class) {

				try {
					// Object fields receive whatever the resolver returns for the key, with no
					// conversion.
					final Object value = this.parser.getObject(ann.name(), PlistPath.resolveProperty(ann, path));
					field.set(object, value);

				} catch (PlistParseException e) {
					if (ann.required()) {
						throw new PlistParseException("[Property] " + path + " " + ann + " " + e.getMessage(), e);
					} else {
						System.out.println("Can't process property: " + ann.name());
					}
				}

			} else {
				// A type with no branch and no adapter is never read from the plist; it fails only
				// when required.
				if (ann.required()) {
					throw new PlistParseException("[Property] at " + path + " for " + ann + " - unsupported type");
				} else {
					System.out.println("Can't process property (unsupported type): " + ann.name());
				}
			}
		} catch (IllegalArgumentException | IllegalAccessException e) {
			// Reflective assignment failures from the typed branches land here; for an optional
			// field they are dropped without a message.
			if (ann.required()) {
				throw new PlistParseException("[Property] at " + path + " for " + ann + " " + e.getMessage(), e);
			}
		}

	}

	public void parseQuasiArray(Field field, QuasiArrayField ann, Object object, PlistPath path) throws PlistParseException {

		field.setAccessible(true);
		PlistPath pathTemp = PlistPath.resolveQuasiArray(ann, path);

		try {
			// Quasi-arrays are dictionaries whose values become the collection's items, with keys
			// used only in messages. As with arrays, this probe only reports a missing dictionary.
			parser.getDict(ann.name(), pathTemp);
		} catch (PlistParseException e) {
			if (ann.required()) {
				throw new PlistParseException("[QuasiArray Missing] " + path + " " + ann + " " + e.getMessage(), e);
			} else {
				System.out.println("[QuasiArray Missing] " + path + " " + ann + " " + e.getMessage());
			}
		}

		try {
			final Collection list = CollectionFactory.getInstance(field);
			final PlistDict quasiDict = parser.getDict(ann.name(), pathTemp);
			final Iterator<String> i = quasiDict.keySet().iterator();

			PlistValue value;
			String key;
			Class<?> itemClass = ann.clazz();

			while (i.hasNext()) {
				key = i.next();
				value = quasiDict.objectForKey(key);

				// Each entry has its own catch, so a non-strict failure skips only that entry. A
				// strict one is rethrown to the outer catches and drops the whole collection
				// unless required rethrows it.
				try {
					if (!ann.dictionary() || itemClass == Object.class) {
						if (itemClass == Object.class) {
							list.add(value.toJavaObject());
						} else {
							Object item = AdapterRegistry.cast(value.toJavaObject(), itemClass);
							if (item != null) {
								list.add(item);
							} else {
								if (ann.strict()) {
									throw new PlistParseException("[QuasiArray Parse Error - can't cast element '" + key + "'] at " + path + " for " + ann);
								} else {
									System.out.println("[Skipping non-strict QuasiArray Element '" + key + "' (can't cast)]\n at " + path + "\n for " + ann);
								}
							}
						}

					} else {
						if (value instanceof PlistDict) {
							PlistDict dict = (PlistDict) value;
							// Unlike in parseArray there is no separate catch here; failures while
							// mapping a dictionary value reach the per-entry catch.
							list.add(new PlistMapper(dict).parseObject(itemClass, new PlistPath("")));
						} else {
							if (ann.strict()) {
								throw new PlistParseException("QuasiArray element '" + key + "' is not a dictionary! at " + path + " for " + ann);
							} else {
								System.out.println("[Skipping non-strict QuasiArray Element '" + key + "' (not a dictionary)]\n at " + path + "\n for " + ann);
							}
						}
					}
				} catch (Exception e) {
					if (ann.strict()) {
						throw e;
					} else {
						System.out.println("[Skipping non-strict QuasiArray Element]\n at " + path + "\n for " + ann + " " + e.getMessage());
					}
				}
			}
			field.set(object, list);
		} catch (PlistParseException e) {
			if (ann.required()) {
				throw new PlistParseException("[QuasiArray Parse Error] " + path + " " + ann + " " + e.getMessage(), e);
			} else {
				System.out.println("[QuasiArray Parse Error]\n at " + path + "\n for " + ann + " " + e.getMessage());
			}
		} catch (Exception e) {
			if (ann.required()) {
				throw new PlistParseException("Can't process QuasiArray: " + ann.name() + " ; info: " + e.getMessage(), e);
			} else {
				System.out.println("Can't process QuasiArray: " + ann.name() + " ; info: " + e.getMessage());
			}
		}
	}

	public void parseQuasiMap(Field field, QuasiMapField ann, Object object, PlistPath path) throws PlistParseException {

		field.setAccessible(true);
		PlistPath pathTemp = PlistPath.resolveQuasiMap(ann, path);
		try {
			parser.getDict(ann.name(), pathTemp);
		} catch (PlistParseException e) {
			if (ann.required()) {
				throw new PlistParseException("[QuasiMap Missing] at " + path + " for " + ann + " " + e.getMessage(), e);
			} else {
				System.out.println("[QuasiMap Missing]\n at " + path + "\n for " + ann + " " + e.getMessage());
			}
		}

		try {
			// Plist keys become map keys, and the converted or mapped values become map values;
			// MapFactory chooses the map instance from the field.
			final Map map = MapFactory.getInstance(field);
			final PlistDict quasiDict = parser.getDict(ann.name(), pathTemp);
			final Iterator<String> i = quasiDict.keySet().iterator();

			PlistValue value;
			String key;
			Class<?> itemClass = ann.clazz();
			while (i.hasNext()) {
				key = i.next();
				value = quasiDict.objectForKey(key);
				try {					
					if (!ann.dictionary() || itemClass == Object.class) {						
						if (itemClass == Object.class) {
							map.put(key, value.toJavaObject());
						} else {
							Object item = AdapterRegistry.cast(value.toJavaObject(), itemClass);
							if (item != null) {
								map.put(key, item);
							} else {
								if (ann.strict()) {
									throw new PlistParseException("[QuasiMap Parse Error - can't cast value] at " + path + " for " + ann);
								} else {
									System.out.println("[Skipping non-strict QuasiMap Element (can't cast)]\n at " + path + "\n for " + ann);
								}
							}
						}

					} else {
						if (value instanceof PlistDict) {
							PlistDict dict = (PlistDict) value;
							map.put(key, new PlistMapper(dict).parseObject(itemClass, new PlistPath("")));
						} else {
							if (ann.strict()) {
								throw new PlistParseException("QuasiMap element '" + key + "' is not a dictionary!");
							} else {
								System.out.println("[Skipping non-strict QuasiMap Element (not a dictionary)]\n at " + path + "\n for " + ann);
							}
						}
					}
				} catch (Exception e) {
					if (ann.strict()) {
						throw e;
					} else {
						System.out.println("[Skipping non-strict QuasiMap Element]\n at " + path + "\n for " + ann + " " + e.getMessage());
					}
				}

			}
			// Assigned only after every entry is processed, so failures caught below leave the
			// field unchanged.
			field.set(object, map);

		} catch (PlistParseException e) {
			if (ann.required()) {
				throw new PlistParseException("[QuasiMap Parse Error] at " + path + " for " + ann + " " + e.getMessage(), e);
			} else {
				System.out.println("[QuasiMap Parse Error]\n at " + path + "\n for " + ann + " " + e.getMessage());
			}
		} catch (Exception e) {
			if (ann.required()) {
				throw new PlistParseException("Can't process QuasiMap for " + ann.name() + " ; info: " + e.getMessage(), e);
			} else {
				System.out.println("Can't process QuasiMap for " + ann.name() + " ; info: " + e.getMessage());
			}
		}
	}

	/**
	 * creates an instance of the given class<br>
	 * this will parse and fill its fields with data from the plist
	 */
	public Object createObject(Class<?> clazz) {
		// An empty path has no segments, so lookups start at the mapper's own dictionary.
		return parseObject(clazz, new PlistPath(""));
	}

	public Object parseObject(Class<?> clazz, PlistPath path) {
		try {
			Object object;
			try {
				// The new exception carries only the type name in its message.
				object = ReflectionUtils.getInstance(clazz);
			} catch (Exception e) {
				throw new PlistParseException("Can't instantiate type - " + clazz.getCanonicalName());
			}		
			populateFields(clazz, object, path);
			return object;
		} catch (Throwable t) {
			// PlistParseException and any other throwable pass through unchanged even though
			// nothing is declared, so callers catching Exception still receive them.
			throw sneakyThrow(t);
		}
	}

	/**
	 * reads the Java Object's fields (including supertypes) and
	 * applies the corresponding annotations
	 */
	public void populateFields(Class<?> type, Object object, PlistPath path) throws PlistParseException {
		// Walks the class's declared fields, then those of each superclass up to Object, so
		// inherited annotated fields are filled too. Private fields work because each parse method
		// makes the field accessible.
		do {
			for (final Field field : type.getDeclaredFields()) {			
				Annotation[] anns = field.getAnnotations();
				
				for (Annotation ann : anns) {					
					// Each annotation on a field is applied in turn, so a field with two
					// recognized annotations is written once per annotation.
					applyAnnotation(field, ann, object, path);
				}
			}
		} while ((type = type.getSuperclass()) != null);
	}

	/**
	 * calls the proper parsing methods for the field, based on the annotation
	 * 
	 * @param field
	 *            , the Java Object's {@link Field}
	 * @param ann
	 *            , the annotation found on that Field (using reflection)
	 * @param object
	 *            , the Java Object to be filled in with data
	 * @param path
	 *            the current level for the dict
	 * @throws PlistParseException
	 */
	public void applyAnnotation(final Field field, final Annotation ann, Object object, PlistPath path) throws PlistParseException {
		// Annotations other than these five field annotations are ignored.
		if (ann instanceof PropertyField) {
			parseProperty(field, (PropertyField) ann, object, path);
		} else if (ann instanceof DictionaryField) {
			parseDictionary(field, (DictionaryField) ann, object, path);
		} else if (ann instanceof ArrayField) {
			parseArray(field, (ArrayField) ann, object, path);
		} else if (ann instanceof QuasiArrayField) {
			parseQuasiArray(field, (QuasiArrayField) ann, object, path);
		} else if (ann instanceof QuasiMapField) {
			parseQuasiMap(field, (QuasiMapField) ann, object, path);
		}
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site and the cast is unchecked, so the
		// original throwable is thrown as is. The RuntimeException return type lets callers write
		// throw sneakyThrow(t).
		throw (T) thrown;
	}
}
