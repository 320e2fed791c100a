// Part of the stand-in for Realm's native core (see Core.java): the queries. Realm Java 10 sends a query's
// filters as predicate strings with $n arguments ("name = $0", "age >= $0", "title BEGINSWITH[c] $0",
// TRUEPREDICATE ...), groups, OR and NOT as separate calls, and sort, distinct and limit as descriptor strings
// ("SORT(name ASC)", "DISTINCT(name)", "LIMIT(5)"). This parses and evaluates them over the in-memory tables.
package realmcore;

import realmcore.Core.Col;
import realmcore.Core.Link;
import realmcore.Core.Obj;
import realmcore.Core.TableData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;
import java.util.regex.Pattern;

public final class Query {
    interface Node {
        boolean test(TableData t, Obj o);
    }

    final Core.Store store;
    final int gid;
    /** The keys the query chooses from (a list's or a result's), or null for the whole table. */
    final Supplier<List<Long>> base;
    final List<Object> parts = new ArrayList<>();
    final List<String> descriptors = new ArrayList<>();

    public Query(TableData t, Supplier<List<Long>> base) {
        this.store = t.store;
        this.gid = t.gid;
        this.base = base;
    }

    public Query copy() {
        Query q = new Query(table(), base);
        q.parts.addAll(parts);
        q.descriptors.addAll(descriptors);
        return q;
    }

    public TableData table() { return store.byGid(gid); }

    public void predicate(String text, Object[] args) { parts.add(new Parser(text, args).parse()); }

    public void group() { parts.add("("); }

    public void endGroup() { parts.add(")"); }

    public void or() { parts.add("OR"); }

    public void not() { parts.add("NOT"); }

    public void descriptor(String d) { descriptors.add(d); }

    // ---- combining the parts: a OR b, NOT a, (a b) with AND between neighbours ----

    private int pos;

    private Node combined() {
        pos = 0;
        Node n = orExpr();
        return n;
    }

    private Node orExpr() {
        List<Node> any = new ArrayList<>();
        any.add(andExpr());
        while (pos < parts.size() && "OR".equals(parts.get(pos))) {
            pos++;
            any.add(andExpr());
        }
        return any.size() == 1 ? any.get(0) : (t, o) -> { for (Node n : any) if (n.test(t, o)) return true; return false; };
    }

    private Node andExpr() {
        List<Node> all = new ArrayList<>();
        while (pos < parts.size() && !"OR".equals(parts.get(pos)) && !")".equals(parts.get(pos))) all.add(unary());
        return (t, o) -> { for (Node n : all) if (!n.test(t, o)) return false; return true; };
    }

    private Node unary() {
        Object p = parts.get(pos++);
        if ("NOT".equals(p)) {
            Node n = unary();
            return (t, o) -> !n.test(t, o);
        }
        if ("(".equals(p)) {
            Node n = orExpr();
            if (pos < parts.size() && ")".equals(parts.get(pos))) pos++;
            return n;
        }
        return (Node) p;
    }

    // ---- evaluation ----

    public List<Long> keys() {
        TableData t = table();
        if (t == null) return Collections.emptyList();
        Node filter = combined();
        List<Long> out = new ArrayList<>();
        List<Long> from = base != null ? base.get() : new ArrayList<>(t.rows.keySet());
        for (Long k : from) {
            Obj o = t.rows.get(k);
            if (o != null && filter.test(t, o)) out.add(k);
        }
        for (String d : descriptors) out = applyDescriptor(t, out, d);
        return out;
    }

    public static List<Long> applyDescriptor(TableData t, List<Long> keys, String d) {
        for (String one : splitDescriptors(d)) keys = applyOne(t, keys, one.trim());
        return keys;
    }

    private static List<String> splitDescriptors(String d) {
        List<String> out = new ArrayList<>();
        int depth = 0, start = 0;
        for (int i = 0; i < d.length(); i++) {
            char c = d.charAt(i);
            if (c == '(') depth++;
            else if (c == ')' && --depth == 0) { out.add(d.substring(start, i + 1)); start = i + 1; }
        }
        return out;
    }

    private static List<Long> applyOne(TableData t, List<Long> keys, String d) {
        int open = d.indexOf('(');
        String kind = d.substring(0, open).trim().toUpperCase(Locale.ROOT);
        String inner = d.substring(open + 1, d.lastIndexOf(')'));
        if (kind.equals("LIMIT")) {
            int n = Integer.parseInt(inner.trim());
            return new ArrayList<>(keys.subList(0, Math.min(n, keys.size())));
        }
        List<String> fields = new ArrayList<>();
        List<Boolean> ascending = new ArrayList<>();
        for (String f : inner.split(",")) {
            String[] w = f.trim().split("\\s+");
            fields.add(w[0].replace("\\ ", " "));
            ascending.add(w.length < 2 || !w[1].equalsIgnoreCase("DESC"));
        }
        if (kind.equals("DISTINCT")) {
            Set<List<Object>> seen = new HashSet<>();
            List<Long> out = new ArrayList<>();
            for (Long k : keys) {
                List<Object> tuple = new ArrayList<>();
                for (String f : fields) tuple.add(Core.norm(first(t, t.rows.get(k), f)));
                if (seen.add(tuple)) out.add(k);
            }
            return out;
        }
        List<Long> out = new ArrayList<>(keys);
        out.sort((a, b) -> {
            for (int i = 0; i < fields.size(); i++) {
                int c = compare(first(t, t.rows.get(a), fields.get(i)), first(t, t.rows.get(b), fields.get(i)));
                if (c != 0) return ascending.get(i) ? c : -c;
            }
            return 0;
        });
        return out;
    }

    private static Object first(TableData t, Obj o, String path) {
        List<Object> v = values(t, o, path.split("\\."));
        return v.isEmpty() ? null : v.get(0);
    }

    /** Nulls first, then numbers, strings, booleans by their order. */
    static int compare(Object a, Object b) {
        a = Core.norm(a);
        b = Core.norm(b);
        if (a == null || a == Core.NULL) return b == null || b == Core.NULL ? 0 : -1;
        if (b == null || b == Core.NULL) return 1;
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Boolean && b instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        return a.toString().compareTo(b.toString());
    }

    private static boolean isIntegral(Object x) { return x instanceof Long || x instanceof Integer; }

    /** The values at a key path from an object (several when the path passes through a list). */
    static List<Object> values(TableData t, Obj o, String[] path) {
        List<Object> current = new ArrayList<>();
        if (o == null) return current;
        List<Object[]> objects = new ArrayList<>();
        objects.add(new Object[]{t, o});
        for (int i = 0; i < path.length; i++) {
            String seg = path[i];
            boolean last = i == path.length - 1;
            List<Object[]> next = new ArrayList<>();
            current = new ArrayList<>();
            if (seg.equals("@count") || seg.equals("@size")) {
                throw new IllegalStateException("handled by the caller");
            }
            for (Object[] to : objects) {
                TableData tt = (TableData) to[0];
                Obj oo = (Obj) to[1];
                // Key path segments that begin with @, such as the @avg, @sum, @min and @max
                // aggregates or @links backlink paths of Realm's query language, are looked up
                // here as ordinary property names and so end in this exception, whereas Realm
                // evaluates them.
                Col c = tt.colByName(seg);
                if (c == null) throw new IllegalArgumentException("Realm stand-in: no property '" + seg + "' in " + tt.className());
                Object x = oo.v.get(c.key);
                if (Core.isLink(c.type)) {
                    TableData target = tt.store.table(c.target);
                    List<Object> keys = new ArrayList<>();
                    if (x instanceof List) keys.addAll((List<?>) x);
                    else if (x != null) keys.add(x);
                    for (Object k : keys) {
                        Obj linked = target.rows.get((Long) k);
                        if (linked == null) continue;
                        if (last) current.add(new Link(target.gid, linked.key));
                        else next.add(new Object[]{target, linked});
                    }
                    if (last && keys.isEmpty() && c.type == Core.OBJECT) current.add(null);
                } else if (x instanceof List) {
                    current.addAll((List<?>) x);
                } else {
                    current.add(x);
                }
            }
            objects = next;
        }
        return current;
    }

    // ---- one predicate string ----

    static final class Parser {
        private final List<String> tokens = new ArrayList<>();
        private final Object[] args;
        private int i;

        Parser(String text, Object[] args) {
            this.args = args;
            tokenize(text);
        }

        private void tokenize(String s) {
            int n = s.length(), p = 0;
            while (p < n) {
                char c = s.charAt(p);
                if (Character.isWhitespace(c)) { p++; continue; }
                if (c == '\'' || c == '"') {
                    int q = p + 1;
                    StringBuilder b = new StringBuilder();
                    while (q < n && s.charAt(q) != c) {
                        if (s.charAt(q) == '\\' && q + 1 < n) q++;
                        b.append(s.charAt(q++));
                    }
                    tokens.add("'" + b);
                    p = q + 1;
                    continue;
                }
                if ("(){},".indexOf(c) >= 0) { tokens.add(String.valueOf(c)); p++; continue; }
                if (c == '[') {
                    int q = s.indexOf(']', p);
                    tokens.add(s.substring(p, q + 1).toLowerCase(Locale.ROOT));
                    p = q + 1;
                    continue;
                }
                if ("=!<>&|".indexOf(c) >= 0) {
                    int q = p + 1;
                    while (q < n && "=<>&|".indexOf(s.charAt(q)) >= 0) q++;
                    tokens.add(s.substring(p, q));
                    p = q;
                    continue;
                }
                int q = p;
                StringBuilder b = new StringBuilder();
                while (q < n) {
                    char d = s.charAt(q);
                    if (d == '\\' && q + 1 < n) { b.append(s.charAt(q + 1)); q += 2; continue; }
                    if (Character.isWhitespace(d) || "(){},[=!<>&|'\"".indexOf(d) >= 0) break;
                    b.append(d);
                    q++;
                }
                tokens.add(b.toString());
                p = q;
            }
        }

        private String peek() { return i < tokens.size() ? tokens.get(i) : ""; }

        private boolean peekWord(String w) { return peek().equalsIgnoreCase(w); }

        Node parse() {
            Node n = or();
            if (i < tokens.size()) throw new IllegalArgumentException("Realm stand-in: cannot read the query at '" + peek() + "'");
            return n;
        }

        private Node or() {
            Node left = and();
            while (peekWord("OR") || peek().equals("||")) {
                i++;
                Node a = left, b = and();
                left = (t, o) -> a.test(t, o) || b.test(t, o);
            }
            return left;
        }

        private Node and() {
            Node left = unary();
            while (peekWord("AND") || peek().equals("&&")) {
                i++;
                Node a = left, b = unary();
                left = (t, o) -> a.test(t, o) && b.test(t, o);
            }
            return left;
        }

        private Node unary() {
            if (peekWord("NOT") || peek().equals("!")) {
                i++;
                Node n = unary();
                return (t, o) -> !n.test(t, o);
            }
            if (peek().equals("(")) {
                i++;
                Node n = or();
                // The token after the inner expression is skipped whatever it is, so a missing
                // closing parenthesis goes unreported in this stub, while Realm's query parser
                // rejects unbalanced parentheses as a syntax error.
                i++;
                return n;
            }
            if (peekWord("TRUEPREDICATE")) { i++; return (t, o) -> true; }
            if (peekWord("FALSEPREDICATE")) { i++; return (t, o) -> false; }
            return comparison();
        }

        private Node comparison() {
            String quantifier = "ANY";
            if (peekWord("ANY") || peekWord("SOME") || peekWord("ALL") || peekWord("NONE")) {
                quantifier = peek().toUpperCase(Locale.ROOT);
                if (quantifier.equals("SOME")) quantifier = "ANY";
                i++;
            }
            String path = tokens.get(i++);
            String op = tokens.get(i++).toUpperCase(Locale.ROOT);
            boolean insensitive = false;
            if (peek().startsWith("[")) {
                insensitive = peek().contains("c");
                i++;
            }
            Object rhs;
            if (op.equals("IN")) {
                rhs = list();
            } else {
                rhs = operand();
            }
            return comparisonNode(quantifier, path, op, insensitive, rhs);
        }

        private List<Object> list() {
            List<Object> out = new ArrayList<>();
            if (peek().equals("{")) {
                i++;
                while (!peek().equals("}")) {
                    out.add(operand());
                    if (peek().equals(",")) i++;
                }
                i++;
            } else {
                Object x = operand();
                if (x instanceof List) out.addAll((List<?>) x);
                else out.add(x);
            }
            return out;
        }

        private Object operand() {
            String tok = tokens.get(i++);
            if (tok.startsWith("$")) {
                Object a = args[Integer.parseInt(tok.substring(1))];
                return a == null ? Core.NULL : a;
            }
            if (tok.startsWith("'")) return tok.substring(1);
            if (tok.equalsIgnoreCase("NULL") || tok.equalsIgnoreCase("nil")) return Core.NULL;
            if (tok.equalsIgnoreCase("TRUE")) return true;
            if (tok.equalsIgnoreCase("FALSE")) return false;
            try {
                return Long.parseLong(tok);
            } catch (NumberFormatException e) {
                return Double.parseDouble(tok);
            }
        }
    }

    static Node comparisonNode(String quantifier, String path, String op, boolean insensitive, Object rhs) {
        String[] segs = path.split("\\.");
        boolean count = segs[segs.length - 1].equals("@count") || segs[segs.length - 1].equals("@size");
        String[] valuePath = count ? Arrays.copyOf(segs, segs.length - 1) : segs;
        return (t, o) -> {
            List<Object> values;
            if (count) {
                List<Object> inner = values(t, o, valuePath);
                long size = inner.size() == 1 && inner.get(0) instanceof String ? ((String) inner.get(0)).length() : inner.size();
                if (inner.size() == 1 && inner.get(0) == null) size = 0;
                values = Collections.singletonList(size);
            } else {
                values = values(t, o, valuePath);
            }
            if (values.isEmpty()) {
                if (quantifier.equals("ALL") || quantifier.equals("NONE")) return true;
                return false;
            }
            boolean any = false, all = true;
            for (Object v : values) {
                boolean m = matches(v, op, insensitive, rhs);
                any |= m;
                all &= m;
            }
            switch (quantifier) {
                case "ALL": return all;
                case "NONE": return !any;
                default: return any;
            }
        };
    }

    static boolean matches(Object v, String op, boolean insensitive, Object rhs) {
        if (op.equals("IN")) {
            for (Object r : (List<?>) rhs) if (matches(v, "==", insensitive, r)) return true;
            return false;
        }
        Object a = Core.norm(v), b = Core.norm(rhs == Core.NULL ? null : rhs);
        if (insensitive && a instanceof String && b instanceof String) {
            a = ((String) a).toLowerCase(Locale.ROOT);
            b = ((String) b).toLowerCase(Locale.ROOT);
        }
        switch (op) {
            case "=":
            case "==":
                return equal(a, b);
            case "!=":
            case "<>":
                return !equal(a, b);
            case "<":
                return a != null && b != null && compare(a, b) < 0;
            case "<=":
            case "=<":
                return a != null && b != null && compare(a, b) <= 0;
            case ">":
                return a != null && b != null && compare(a, b) > 0;
            case ">=":
            case "=>":
                return a != null && b != null && compare(a, b) >= 0;
            case "BEGINSWITH":
                return a instanceof String && b instanceof String && ((String) a).startsWith((String) b);
            case "ENDSWITH":
                return a instanceof String && b instanceof String && ((String) a).endsWith((String) b);
            case "CONTAINS":
                return a instanceof String && b instanceof String && ((String) a).contains((String) b);
            case "LIKE":
                return a instanceof String && b instanceof String && like((String) a, (String) b);
            // Operators the stub does not handle, such as BETWEEN, which Realm's query language
            // accepts with a {min, max} range, end here with an IllegalArgumentException.
            default:
                throw new IllegalArgumentException("Realm stand-in: unknown operator " + op);
        }
    }

    private static boolean equal(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return Objects.equals(a, b);
    }

    private static boolean like(String s, String pattern) {
        StringBuilder re = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            if (c == '*') re.append(".*");
            else if (c == '?') re.append('.');
            else re.append(Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(re.toString(), Pattern.DOTALL).matcher(s).matches();
    }
}
