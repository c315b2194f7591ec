/*
 * Membership link between one user and one group.
 */
package ixrano.platform6.modules.system.sysorguser.sysuser.domain;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SysUserGroup {
	private String id;
	private String userId;
	private String groupId;
}
