package GameMain;

import GameData.DATA;
import GameData.GameDatas;

import GameUtils.MathUtils;

/**
 * A pirate ship, coming in from the right at a random height, or the boss, which stops short of
 * the warship and fires at it now and then. Both grow tougher with the level.
 */
public class GameNpc {
	public boolean destroy;
	public boolean boss;
	public float x, y;
	public int hp;
	int w, h;
	float speed;
	int reward, damage, attackTime;

	public GameNpc(boolean isBoss) {
		int lv = GameDatas.curLv;
		boss = isBoss;
		x = 1280;
		y = boss ? 370 : MathUtils.ranNumInt(180, 560);
		w = boss ? 240 : 100;
		h = boss ? 120 : 50;
		hp = boss ? 300 + lv * 100 : 30 + lv * 10;
		speed = 3 + lv / 4f;
		reward = boss ? 100 + lv * 20 : 10 + lv * 2;
		damage = boss ? 20 + lv * 5 : 10 + lv * 5;
	}

	// a pirate that reaches the warship hurts it and is gone, with no reward
	public void upData(GamePlayer player) {
		if (!boss || x > 700) {
			x -= speed;
		} else if (++attackTime % 50 == 0) {
			player.hurt(damage);
		}
		if (x <= player.x + 70) {
			player.hurt(damage);
			destroy = true;
		}
	}

	// the hit that takes hp to 0 sinks it: a kill and its reward
	public void hurt(int damage) {
		hp -= damage;
		if (hp <= 0 && !destroy) {
			destroy = true;
			GameDatas.GameCurKill++;
			GameDatas.GameCurLvScore += reward;
			DATA.GamePlayerScore += reward;
		}
	}

	public boolean contains(float px, float py) {
		return Math.abs(px - x) < w / 2 && Math.abs(py - y) < h / 2;
	}
}
