/*
 * Wires the services found by component scanning to a JdbcClient over a new embedded H2 database
 * built from schema.sql. The random name gives each context its own data, and
 * DATABASE_TO_UPPER=FALSE keeps identifiers lowercase.
 */
package ixrano.platform6.modules.system.sysorguser;

import java.util.UUID;

import org.springframework.context.annotation.*;
import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.jdbc.datasource.embedded.*;

@Configuration
@ComponentScan
public class SysOrgUserConfig {

	@Bean
	public JdbcClient jdbcClient() {
		return JdbcClient.create(new EmbeddedDatabaseBuilder().setType(EmbeddedDatabaseType.H2).setName(UUID.randomUUID() + ";DATABASE_TO_UPPER=FALSE").addScript("schema.sql").build());
	}
}
