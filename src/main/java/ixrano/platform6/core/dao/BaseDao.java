/*
 * Generic row access over JdbcClient. Each table is named by snake-casing a class's simple name,
 * and each column by snake-casing a declared field. Inserts, updates and deletes all pass through
 * write, which calls the matching before and after hooks on every event bean of type E around the
 * statement. Subclasses give find, first and deleteAll raw where fragments with positional
 * arguments.
 */
package ixrano.platform6.core.dao;

import java.lang.reflect.Method;
import java.util.*;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ResolvableType;
import org.springframework.jdbc.core.simple.JdbcClient;

import lombok.SneakyThrows;

public abstract class BaseDao<T, E> {

	@Autowired
	protected JdbcClient jdbc;

	/**
	 * Holds all beans of type E in the context. The injection is optional, so the list stays empty
	 * when there are none.
	 */
	@Autowired(required = false)
	private List<E> events = List.of();

	/**
	 * Resolves E from the concrete subclass, so BaseDao<SysGroup, SysGroupUserEvent> yields
	 * SysGroupUserEvent.
	 */
	private final Class<?> eventType = ResolvableType.forClass(getClass()).as(BaseDao.class).resolveGeneric(1);

	protected <R> List<R> find(Class<R> type, String where, Object... args) {
		// Maps each row onto a new instance of type by matching column names to properties;
		// SysGroupTl reads table sys_group_tl.
		return jdbc.sql("select * from " + snake(type.getSimpleName()) + " where " + where).params(args).query(type).list();
	}

	protected <R> R first(Class<R> type, String where, Object... args) {
		// Runs the full query and returns its first row, or null when nothing matches.
		return find(type, where, args).stream().findFirst().orElse(null);
	}

	protected void insert(Object row) {
		// Always overwrites id with a fresh UUID, even if the row already had one, so the caller's
		// object carries the new key afterwards.
		new BeanWrapperImpl(row).setPropertyValue("id", UUID.randomUUID().toString());
		write("Insert", row, "insert into %s set %s");
	}

	protected void update(Object row) {
		// Writes every declared field, id included, for the row whose id equals the bean's id.
		write("Update", row, "update %s set %s where id = :id");
	}

	protected void delete(Object row) {
		// String.format ignores the unused column-list argument because the template has only one
		// %s.
		write("Delete", row, "delete from %s where id = :id");
	}

	protected void deleteAll(Class<?> type, String where, Object... args) {
		// Loads the matching rows first and deletes them one at a time, so delete hooks fire once
		// per row.
		find(type, where, args).forEach(this::delete);
	}

	protected void save(Object row) {
		// A null id means the row has not been stored yet; any other id is treated as existing.
		if (new BeanWrapperImpl(row).getPropertyValue("id") == null)
			insert(row);
		else
			update(row);
	}

	private void write(String operation, Object row, String sql) {
		fire("before" + operation, row);
		// Lists only fields declared on the row's own class and binds named parameters from its
		// properties; SysUserGroup gives "insert into sys_user_group set id = :id, user_id =
		// :userId, group_id = :groupId".
		jdbc.sql(String.format(sql, snake(row.getClass().getSimpleName()), String.join(", ", Arrays.stream(row.getClass().getDeclaredFields()).map(field -> snake(field.getName()) + " = :" + field.getName()).toList()))).paramSource(row).update();
		fire("after" + operation, row);
	}

	/**
	 * Calls every method of the event type whose name starts with prefix and whose first parameter
	 * is exactly the row's class, on each event bean; a subclass of that type does not match.
	 * Reflection exceptions are rethrown unchecked.
	 */
	@SneakyThrows
	private void fire(String prefix, Object row) {
		for (Method method : eventType.getMethods())
			if (method.getName().startsWith(prefix) && method.getParameterTypes()[0] == row.getClass())
				for (E event : events)
					method.invoke(event, row);
	}

	private static String snake(String name) {
		// Puts an underscore before each capital that is not at a word start, then lowercases:
		// "SysGroupTl" becomes "sys_group_tl", "groupCode" becomes "group_code".
		return name.replaceAll("\\B([A-Z])", "_$1").toLowerCase();
	}
}
