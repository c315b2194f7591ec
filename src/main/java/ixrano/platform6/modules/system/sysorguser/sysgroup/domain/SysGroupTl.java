/*
 * Name of one group in one language, keyed by sysGroupId and languageCode.
 */
package ixrano.platform6.modules.system.sysorguser.sysgroup.domain;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SysGroupTl {
	private String id;
	private String sysGroupId;
	private String languageCode;
	private String groupName;
}
