/*
 * Name of one org in one language, keyed by orgId and languageCode.
 */
package ixrano.platform6.modules.system.sysorguser.sysorg.domain;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SysOrgTl {
	private String id;
	private String orgId;
	private String languageCode;
	private String orgName;
}
