package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectionsTest {

    @Test
    public void classKeyedMapFindsTheExactClassFirstThenASupertype() {
        ClassKeyedMap map = new ClassKeyedMap();
        map.put(Number.class, "number");
        assertEquals("number", map.get(Long.class));
        map.put(Long.class, "long");
        assertEquals("long", map.get(Long.class));
        assertEquals("number", map.get(Integer.class));
        assertNull(map.get(String.class));
    }

    @Test
    public void observableListReportsAdditionsRemovalsAndReplacements() {
        List<String> events = new ArrayList<>();
        ObservableList list = new ObservableList(new ArrayList(), new ElementObserver() {
            @Override public void elementAdded(Object element) { events.add("+" + element); }
            @Override public void elementRemoved(Object element) { events.add("-" + element); }
            @Override public void clear() { events.add("clear"); }
        });
        list.add("a");
        list.add("b");
        list.set(0, "c");
        list.remove("b");
        list.remove("missing");
        assertEquals(Arrays.asList("+a", "+b", "-a", "+c", "-b"), events);
    }

    @Test
    public void observableListReportsChangesThroughListIteratorAndSubList() {
        List<String> events = new ArrayList<>();
        ObservableList list = new ObservableList(new ArrayList(Arrays.asList("a", "b")), new ElementObserver() {
            @Override public void elementAdded(Object element) { events.add("+" + element); }
            @Override public void elementRemoved(Object element) { events.add("-" + element); }
            @Override public void clear() { events.add("clear"); }
        });
        ListIterator it = list.listIterator();
        it.next();
        it.set("c");
        it.add("d");
        list.subList(0, 1).clear();
        assertEquals(Arrays.asList("-a", "+c", "+d", "-c"), events);
        assertEquals(Arrays.asList("d", "b"), list.list);
    }

    @Test
    public void filteringIteratorSkipsRejectedValuesAndArrayForEachBoxes() {
        Iterator it = new FilteringIterator(Arrays.<Object>asList(1, 2, 3, 4, 5).iterator(), v -> ((Integer) v) % 2 == 1);
        List<Object> odd = new ArrayList<>();
        while (it.hasNext()) odd.add(it.next());
        assertEquals(Arrays.asList(1, 3, 5), odd);
        assertFalse(it.hasNext());

        List<Long> longs = new ArrayList<>();
        ArrayForEach.forEach(new long[] {7L, 8L}, longs::add);
        assertEquals(Arrays.asList(7L, 8L), longs);
    }
}
