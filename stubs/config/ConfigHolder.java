// Stand-in for a library config holder (config): a set of entries and one configured value.
package config;

import java.util.ArrayList;
import java.util.Collection;

public class ConfigHolder {
    public final Collection<Object> entries = new ArrayList<>();
    public Object value;
}
